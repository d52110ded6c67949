package com.torremex.b.app.modules.customer.model.entity.qo;

/**
 * Request body of api/newuser/detail: the details of one customer of a company.
 */
public class CustomerDetailsQo {
    private String userId;
    private String companyId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
