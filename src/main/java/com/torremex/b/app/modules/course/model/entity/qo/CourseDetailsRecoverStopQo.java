/*
 * Body shared by stopSingleSchedule and cancelStopSchedule. It names one schedule entry through
 * scheduleId, a companyId and a scheduDate string. It has no logic, and unset fields stay null.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

public class CourseDetailsRecoverStopQo {
    private String scheduleId;
    private String companyId;
    /**
     * The date is a plain String; its format is whatever the caller passes, unchanged.
     */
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
