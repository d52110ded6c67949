package com.torremex.b.app.modules.course.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/course/classList: one page of the classes of a course, optionally filtered by
 * name.
 */
public class CouseClassQo extends BaseQo {
    private String companyId;
    private String courseId;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
