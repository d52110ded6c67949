package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/scheduleTime/del: the lesson time range to delete.
 */
public class ScheduleTimeDelQo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
