/*
 * Pairs a student bean with a course class entity, both fixed at construction; the StudentListBean
 * here is the type nested in StudentListEntity, not the one nested in StudentEntity.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;
import com.torremex.b.app.modules.student.model.entity.StudentListEntity.StudentListBean;

public class StudentCourseHolder {
    private StudentListBean student;
    private CouseClassEntity courseClass;

    public StudentListBean getStudent() {
        return student;
    }

    public CouseClassEntity getCourseClass() {
        return courseClass;
    }

    public StudentCourseHolder(StudentListBean student, CouseClassEntity courseClass) {
        this.student = student;
        this.courseClass = courseClass;
    }

}
