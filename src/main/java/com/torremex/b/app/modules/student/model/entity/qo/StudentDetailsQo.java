/*
 * Names the student to load by user id within a company. Both fields are Strings with plain
 * accessors.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/student/detail: the student to load.
 */
public class StudentDetailsQo {
    private String companyId;
    private String userId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
