/*
 * A write-only request body for deleting a classroom.
 */
package com.torremex.b.app.modules.classroom.model.entity.qo;

/**
 * Deletes a classroom, by id within a company.
 */
public class DelClassroomQo {
    private String id;
    private String companyId;

    public DelClassroomQo() {
    }

    /**
     * Leaves companyId null; call setCompanyId when the request needs the company.
     */
    public DelClassroomQo(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
