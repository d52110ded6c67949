package com.torremex.b.app.modules.course.model.entity.qo;

/**
 * Request body of api/schedule/tiaokeInit: the lesson whose rescheduling form is loaded.
 */
public class CourseChangeInitQo {
    private String scheduleDate;
    private String scheduleId;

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
