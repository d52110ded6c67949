/*
 * Bundles a company id, a course name and the classes to create with it, each class as a
 * CouseClassEntity, in a mutable bean with plain accessors.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;

import java.util.List;

/**
 * Request body of api/course/add: a new course with its classes.
 */
public class AddCourseQo {
    private String companyId;
    private String name;
    /**
     * The list is stored and returned as the same reference, and null and empty lists pass through
     * unchanged.
     */
    private List<CouseClassEntity> classList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouseClassEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<CouseClassEntity> classList) {
        this.classList = classList;
    }
}
