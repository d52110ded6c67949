/*
 * Four optional string filters with plain accessors; any filter left unset stays null.
 */
package com.torremex.b.app.modules.notice.model.entity.qo;

/**
 * Request body of api/student/list2 for notices: the students of a class, or those matching a mobile.
 */
public class NoticeStudentListQo {
    private String companyId;
    /**
     * May be set alongside or instead of mobile; nothing here enforces which.
     */
    private String classId;
    private String mobile;
    /**
     * A string rather than a boolean, so the values it accepts are not fixed by this type.
     */
    private String filterHasExpire;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFilterHasExpire() {
        return filterHasExpire;
    }

    public void setFilterHasExpire(String filterHasExpire) {
        this.filterHasExpire = filterHasExpire;
    }
}
