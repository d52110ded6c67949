package com.torremex.b.app.modules.timetable.model.entity;

/**
 * The result of checking the picked lesson times (api/schedule/paike/singleArgue): the first and
 * last date of the lessons.
 */
public class TimetableSelectTimeValidateEntity {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
