package com.torremex.b.app.modules.timetable.model.entity;

import java.util.Date;

/**
 * A week offered in the week picker, from its first to its last day.
 */
public class TimetableWeekEntity {
    private Date startDate;
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
