package com.torremex.b.app.modules.timetable.model.entity;

/**
 * A lesson time range of the store (api/scheduleTime/list); upOrDown "0" means it is in use, total
 * counts the lessons using it.
 */
public class ScheduleTimeListEntity {
    private String id;
    private String startTime;
    private String endTime;
    private String upOrDown;
    private int total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(String upOrDown) {
        this.upOrDown = upOrDown;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
