/*
 * Names one lesson by company, schedule id and schedule date, all held as strings with plain
 * accessors and no checks.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

/**
 * Request body of api/schedule/tiaokeReset: undoes the rescheduling of one lesson.
 */
public class CourseDetailsRecoverChangeQo {
    private String companyId;
    /**
     * The date is text whose format is whatever the caller supplies, since nothing here parses it.
     */
    private String scheduleDate;
    private String scheduleId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
