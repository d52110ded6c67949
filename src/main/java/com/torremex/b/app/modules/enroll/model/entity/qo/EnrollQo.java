package com.torremex.b.app.modules.enroll.model.entity.qo;

/**
 * Request body of api/newuser/baoming/init: the courses and package cards of a company.
 */
public class EnrollQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
