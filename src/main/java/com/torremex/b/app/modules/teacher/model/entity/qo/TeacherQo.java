package com.torremex.b.app.modules.teacher.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/b/teacher/list and list2: one page of the store's teachers, optionally of one
 * class.
 */
public class TeacherQo extends BaseQo {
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
