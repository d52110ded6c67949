package com.torremex.b.app.modules.user.model.entity;

/**
 * One entry of an employee's operation history: when it happened and what was done.
 */
public class UserHistoryEntity {
    private String createDate;
    private String content;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
