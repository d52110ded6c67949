/*
 * Holds the id of one class and its company, set and read through plain accessors with no
 * validation.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

/**
 * Request body of api/course/delClass: the class to delete.
 */
public class DelClassQo {
    private String id;
    private String companyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
