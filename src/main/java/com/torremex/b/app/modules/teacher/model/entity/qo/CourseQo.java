package com.torremex.b.app.modules.teacher.model.entity.qo;

/**
 * Request body of api/course/list for the teacher form: the store whose courses are listed.
 */
public class CourseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
