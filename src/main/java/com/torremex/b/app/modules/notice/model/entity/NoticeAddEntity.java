/*
 * A flat holder of a notice's company, text and recipient fields, with plain accessors and no
 * checks.
 */
package com.torremex.b.app.modules.notice.model.entity;

/**
 * Request body of api/notice/newNotice: a notice's content and its recipients (all employees, class ids or user ids).
 */
public class NoticeAddEntity {
    private String companyId;
    private String content;
    /**
     * A primitive boolean, so it is false unless set and never null.
     */
    private boolean allEmployee;
    /**
     * A single string, so several class ids have to be joined into one value before being set; the
     * same holds for userIds.
     */
    private String classIds;
    private String userIds;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isAllEmployee() {
        return allEmployee;
    }

    public void setAllEmployee(boolean allEmployee) {
        this.allEmployee = allEmployee;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
