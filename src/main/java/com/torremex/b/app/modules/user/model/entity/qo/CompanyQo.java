package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Lists the companies of an office.
 */
public class CompanyQo {
    private String officeId;

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}
