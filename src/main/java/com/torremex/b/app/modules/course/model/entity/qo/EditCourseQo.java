/*
 * Describes an update to one course: its id and company, the new name, and two separate class
 * lists, one for classes to add and one for existing classes to change, both made of
 * CouseClassEntity.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;

import java.util.List;

/**
 * Request body of api/course/update: a course's new name with its added and edited classes.
 */
public class EditCourseQo {
    private String id;
    private String companyId;
    private String name;
    /**
     * Both lists are kept by reference and are independent; nothing here stops the same class from
     * appearing in both or requires either list to be non-null.
     */
    private List<CouseClassEntity> addClassList;
    private List<CouseClassEntity> editClassList;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouseClassEntity> getAddClassList() {
        return addClassList;
    }

    public void setAddClassList(List<CouseClassEntity> addClassList) {
        this.addClassList = addClassList;
    }

    public List<CouseClassEntity> getEditClassList() {
        return editClassList;
    }

    public void setEditClassList(List<CouseClassEntity> editClassList) {
        this.editClassList = editClassList;
    }
}
