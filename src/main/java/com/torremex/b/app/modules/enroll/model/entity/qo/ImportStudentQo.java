package com.torremex.b.app.modules.enroll.model.entity.qo;

/**
 * Request body of api/newuser/baoming/getUserList: the registered users of a company that can be enrolled.
 */
public class ImportStudentQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
