/*
 * Carries the store id and a new range's start and end as plain strings; nothing here checks their
 * format or order, and unset fields stay null.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/scheduleTime/add: a new lesson time range.
 */
public class ScheduleTimeAddQo {
    private String companyId;
    private String startTime;
    private String endTime;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
