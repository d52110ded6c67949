package com.torremex.b.app.base;

import java.io.Serializable;

/**
 * The server's answer to one call: whether it succeeded, an error code and message when it did
 * not, and the data it returned.
 *
 * @param <T> the type of the data
 */
public class ResultData<T> implements Serializable {
    private boolean success;
    private int errCode;
    private String errMsg;
    private T data;
    /**
     * For a paged answer that carries its rows in data: this page's number and the number of pages.
     */
    private int pageNo;
    private int pageTotal;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }
}
