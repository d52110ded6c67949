package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Asks for the signed-in employee's own profile within a company.
 */
public class MyUserInfoQo {
    private String companyId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
