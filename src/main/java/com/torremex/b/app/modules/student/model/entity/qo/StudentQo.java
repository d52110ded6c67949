package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/student/list: the store's students, optionally of one class or filtered by
 * name.
 */
public class StudentQo {
    private String companyId;
    private String classId;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
