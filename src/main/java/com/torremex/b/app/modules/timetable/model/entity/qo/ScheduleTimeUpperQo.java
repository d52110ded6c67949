/*
 * Request object that ScheduleTimePresenter.moveScheduleTime fills with an entry id and its
 * upOrDown string before calling raiseScheduleTime.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

public class ScheduleTimeUpperQo {
    private String id;

    private String upOrDown;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(String upOrDown) {
        this.upOrDown = upOrDown;
    }
}
