package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/student/dropcourse: the student course to drop from a package card.
 */
public class SetmealDelQo {
    private String studentId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
