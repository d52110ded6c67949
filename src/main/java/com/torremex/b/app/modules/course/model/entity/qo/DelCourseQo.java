/*
 * Identifies one course by id and company. The only constructor takes the id, so the class has no
 * no-argument constructor, and companyId stays null until it is set.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

/**
 * Request body of api/course/del: the course to delete.
 */
public class DelCourseQo {
    private String id;
    private String companyId;

    public DelCourseQo(String id) {
        this.id = id;
    }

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
