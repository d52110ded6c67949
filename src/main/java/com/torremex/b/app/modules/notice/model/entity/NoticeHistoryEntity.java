/*
 * Two string fields with plain accessors; createDate is kept as received text and nothing here
 * parses it.
 */
package com.torremex.b.app.modules.notice.model.entity;

/**
 * A notice the user has sent (api/notice/historyList).
 */
public class NoticeHistoryEntity {
    private String content;
    private String createDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
