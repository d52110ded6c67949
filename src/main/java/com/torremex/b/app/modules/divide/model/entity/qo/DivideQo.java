/*
 * Carries the campus id and course id posted as the student-list request body; the presenter
 * always sets the course id and sets the campus id only when one is stored.
 */
package com.torremex.b.app.modules.divide.model.entity.qo;

public class DivideQo {
    /** 界面分班传递参数 */
    //所属校区 id
    private String companyId;
    //课程id
    private String courseId;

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
}
