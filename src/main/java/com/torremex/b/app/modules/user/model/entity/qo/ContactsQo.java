package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Asks for the address book of one kind (1 colleagues, 2 teachers), optionally within a company.
 */
public class ContactsQo {
    private String type;
    private String companyId;

    public void setType(String type) {
        this.type = type;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
