/*
 * Body for deletePrivateCourse, holding three String identifiers for the teacher, the private
 * course and the company. Nothing here checks them, so a field left null is sent however the
 * Retrofit converter serializes nulls.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

public class DelPrivateCourseQo {
    private String teacherId;
    private String privateCourseId;
    private String companyId;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getPrivateCourseId() {
        return privateCourseId;
    }

    public void setPrivateCourseId(String privateCourseId) {
        this.privateCourseId = privateCourseId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
