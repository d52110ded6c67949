/*
 * Carries the parameters for moving one student, identified by studentId together with stuGroupId,
 * from oldClassId to newClassId. Unlike ChangeClassQo, it names a single student and has no
 * companyId field.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 拟对该学员转班的参数
 *   **************************************************************
 *   
 */

public class SetmealChangeClassQo {

    private String newClassId;
    private String oldClassId;
    private String stuGroupId;
    private String studentId;

    /**
     * Held apart from the ids above; like the field of the same name in the other parameter
     * holders, it is a String passed through without interpretation.
     */
    private String sure;

    public String getNewClassId() {
        return newClassId;
    }

    public void setNewClassId(String newClassId) {
        this.newClassId = newClassId;
    }

    public String getOldClassId() {
        return oldClassId;
    }

    public void setOldClassId(String oldClassId) {
        this.oldClassId = oldClassId;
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
