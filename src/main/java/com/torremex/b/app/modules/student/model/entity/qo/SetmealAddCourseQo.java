/*
 * Carries six string parameters for an add-course request: class, company, course, stuGroupId,
 * sure and user. Nothing here validates or converts them, so each field stays null until its
 * setter is called.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 对该学员添加课程参数
 *   **************************************************************
 *   
 */

public class SetmealAddCourseQo {

    private String classId;
    private String companyId;
    private String courseId;
    private String stuGroupId;
    /**
     * Stored as a String exactly as given; no value of it is interpreted by this class.
     */
    private String sure;
    private String userId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
