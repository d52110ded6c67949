/*
 * Holds the parameters for moving a student to another course: the target newCourseId and
 * newClassId, plus studentId and stuGroupId. Unlike SetmealChangeClassQo it has no oldClassId
 * field, and it has no companyId.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 拟对该学员转课的参数
 *   **************************************************************
 *   
 */

public class SetmealChangeCourseQo {

    private String newClassId;
    /**
     * Only target ids are stored, so this object does not carry the current course or class.
     */
    private String newCourseId;
    private String stuGroupId;
    private String studentId;
    private String sure;

    public String getNewClassId() {
        return newClassId;
    }

    public void setNewClassId(String newClassId) {
        this.newClassId = newClassId;
    }

    public String getNewCourseId() {
        return newCourseId;
    }

    public void setNewCourseId(String newCourseId) {
        this.newCourseId = newCourseId;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
