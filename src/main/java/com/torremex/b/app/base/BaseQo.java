package com.torremex.b.app.base;

import java.io.Serializable;

/**
 * The paging part of a list request: which page, and how many rows a page.
 */
public class BaseQo implements Serializable {
    private int pageNo = 1;
    private int pageSize = 20;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
