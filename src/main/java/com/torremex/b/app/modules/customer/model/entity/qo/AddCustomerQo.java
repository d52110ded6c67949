package com.torremex.b.app.modules.customer.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/newuser/dengjiUserList: one page of a company's customers, optionally filtered by name.
 */
public class AddCustomerQo extends BaseQo {
    private String companyId;
    private String name;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
