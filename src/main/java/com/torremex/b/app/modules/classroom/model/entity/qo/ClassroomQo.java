package com.torremex.b.app.modules.classroom.model.entity.qo;

/**
 * Lists a company's classrooms, optionally only those switched on.
 */
public class ClassroomQo {
    private String companyId;
    private String isOn;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }
}
