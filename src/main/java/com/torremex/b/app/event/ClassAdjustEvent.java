package com.torremex.b.app.event;

/**
 * Posted after a class was adjusted; a non-null schedule id or date replaces the shown one.
 */
public class ClassAdjustEvent {
    private String scheduleId;
    private String scheduleDate;

    public ClassAdjustEvent(String scheduleId, String scheduleDate) {
        this.scheduleId = scheduleId;
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
}
