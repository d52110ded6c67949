package com.torremex.b.app.base;

import java.util.List;

/**
 * The server's answer to a list call: one page of rows, the page number, and the number of pages
 * ({@code pageSize}), so a list loads more while {@code page < pageSize}.
 *
 * @param <T> the type of a row
 */
public class PageData<T> extends ResultData<List<T>> {
    private List<T> list;
    private int page;
    private int pageSize;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
