package com.torremex.b.app.modules.classroom.model.entity.qo;

/**
 * Switches a classroom on or off: its id, the new upOrDown state and the company.
 */
public class UpperClassroomQo {
    private String id;
    private String upOrDown;
    private String companyId;

    public void setId(String id) {
        this.id = id;
    }

    public void setUpOrDown(String upOrDown) {
        this.upOrDown = upOrDown;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
