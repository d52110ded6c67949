/*
 * Write-only holder: both fields have setters and no getters, and the setters store values
 * unchanged.
 */
package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Renames an institution (office).
 */
public class EditOfficeQo {
    private String officeId;
    private String officeName;

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
}
