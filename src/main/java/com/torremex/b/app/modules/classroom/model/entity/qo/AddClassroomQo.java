/*
 * A write-only request body, with setters and no getters, so only whatever serializes it reads the
 * fields. The capacity is a string here, while ClassroomEntity keeps it as an int.
 */
package com.torremex.b.app.modules.classroom.model.entity.qo;

/**
 * Adds a classroom to a company: its name, capacity and remarks.
 */
public class AddClassroomQo {
    private String name;
    private String maxNumber;
    private String remarks;
    private String companyId;

    public void setName(String name) {
        this.name = name;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
