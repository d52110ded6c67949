/*
 * Plain holder for one week: its first and last day as strings and whether it is the current week.
 * The getters and setters only store and return these fields.
 */
package com.torremex.b.app.modules.video.model.entity;

/**
 * A week from api/rightTop/weekList; nowWeek marks the current week.
 */
public class WeekEntity {
    private String startDate;
    private String endDate;
    /**
     * This is a primitive, so it is false until set. The week picker's weekText then shows the two
     * dates instead of the this-week label.
     */
    private boolean nowWeek;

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

    public boolean isNowWeek() {
        return nowWeek;
    }

    public void setNowWeek(boolean nowWeek) {
        this.nowWeek = nowWeek;
    }
}
