package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/course/classStuList: the class whose students are listed.
 */
public class ClasStuSelectQo {
    private String companyId;
    private String classId;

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
}
