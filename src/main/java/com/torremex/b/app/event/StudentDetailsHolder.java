/*
 * Wraps one student details entity supplied at construction and hands the same reference back
 * through its only getter, with no setter.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.student.model.entity.StudentDetailsEntity;

public class StudentDetailsHolder {

    private StudentDetailsEntity studentDetails;

    public StudentDetailsHolder(StudentDetailsEntity studentDetails) {
        this.studentDetails = studentDetails;
    }

    public StudentDetailsEntity getStudentDetails() {
        return studentDetails;
    }
}
