/*
 * Carries a company, a target class id and a list of ids, stored and returned by reference through
 * plain accessors.
 */
package com.torremex.b.app.modules.divide.model.entity.qo;

import java.util.List;

/**
 * Request body of api/divide/save: the students to put in a class.
 */
public class DivideSaveQo {
    private String companyId;
    private String classId;
    /**
     * Nothing here checks the list for null, emptiness or duplicate ids.
     */
    private List<String> ids;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
