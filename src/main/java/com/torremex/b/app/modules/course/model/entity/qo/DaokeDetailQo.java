/*
 * Body for getDaokeDetail, with the same three String fields as CourseDetailsRecoverStopQo:
 * scheduleId, companyId and scheduDate. The two classes share no type, so an instance of one
 * cannot be posted where the other is expected, and values must be copied across by hand.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

public class DaokeDetailQo {
    private String scheduleId;
    private String companyId;
    private String scheduDate;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduDate() {
        return scheduDate;
    }

    public void setScheduDate(String scheduDate) {
        this.scheduDate = scheduDate;
    }


    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
