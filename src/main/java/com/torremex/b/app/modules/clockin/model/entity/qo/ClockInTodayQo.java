package com.torremex.b.app.modules.clockin.model.entity.qo;

/**
 * Request body of api/main/dakaList: today's attendance of one schedule.
 */
public class ClockInTodayQo {
    private String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
