/*
 * Adds three id strings, for store, teacher and class, to what BaseQo holds; each stays null until
 * its setter runs and is stored exactly as given, with no check that any is present.
 */
package com.torremex.b.app.modules.teacher.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/b/teacher/tcherCrsHourList: one page of a teacher's lessons in a class.
 */
public class TeacherCourseHourQo extends BaseQo {
    private String companyId;
    private String teacherId;
    private String classId;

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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
