package com.torremex.b.app.modules.face.entity.qo;

/**
 * Request body of api/daka/scheduleClockList: the face clock-in state of one schedule.
 */
public class ScheduleClockQo {
    private String companyId;
    private String scheduleId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
