package com.torremex.b.app.modules.timetable.model.entity;

import java.util.Date;

/**
 * A header cell of the week grid: the weekday and date of a column, or for the first cell the first
 * day of the week.
 */
public class TimetableSelectTimeTitleEntity {
    private String week;
    private String date;
    private boolean today;
    private Date week1;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public Date getWeek1() {
        return week1;
    }

    public TimetableSelectTimeTitleEntity setWeek1(Date week1) {
        this.week1 = week1;
        return this;
    }
}
