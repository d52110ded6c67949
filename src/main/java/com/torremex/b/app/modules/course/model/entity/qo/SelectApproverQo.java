package com.torremex.b.app.modules.course.model.entity.qo;

/**
 * Request body of api/course/queryApproverlist: the class whose possible approvers are listed.
 */
public class SelectApproverQo {
    private String companyId;
    private String classId;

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
}
