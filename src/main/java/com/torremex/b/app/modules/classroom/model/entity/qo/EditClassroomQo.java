package com.torremex.b.app.modules.classroom.model.entity.qo;

/**
 * Updates a classroom's name and capacity, by id within a company.
 */
public class EditClassroomQo {
    private String id;
    private String name;
    private String maxNumber;
    private String companyId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
