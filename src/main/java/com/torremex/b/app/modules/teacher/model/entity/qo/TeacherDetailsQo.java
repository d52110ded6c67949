/*
 * Two plain id strings, store and teacher, each null until its setter runs; nothing here checks
 * that either is present.
 */
package com.torremex.b.app.modules.teacher.model.entity.qo;

/**
 * Request body of api/b/teacher/detail: the teacher to load.
 */
public class TeacherDetailsQo {
    private String companyId;
    private String teacherId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
