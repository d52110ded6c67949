package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Asks for the feature switch configuration of an institution (office).
 */
public class GlobalConfigInitQo {
    private String officeId;

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}
