/*
 * Holds one lesson a teacher gave. The date, weekday, start and end times, hours, fee and student
 * counts are all Strings. Nothing is computed here: weekDay and hour are stored as given, not
 * derived from the date or times.
 */
package com.torremex.b.app.modules.teacher.model.entity;

/**
 * A lesson a teacher gave in a class (api/b/teacher/tcherCrsHourList) with its hours, fee and
 * attendance.
 */
public class TeacherCourseHourEntity {
    private String scheduleDate;
    /**
     * Stored separately from scheduleDate and not checked against it.
     */
    private String weekDay;
    private String startTime;
    private String endTime;
    /**
     * Kept as text, not computed from startTime and endTime.
     */
    private String hour;
    /**
     * A fee kept as text. Parse it before adding fees across lessons.
     */
    private String totalFee;
    /**
     * Compare it with allStuCount after parsing both: for example, "8" of "10" means two students
     * did not clock in.
     */
    private String clockStuCount;
    private String allStuCount;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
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

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getClockStuCount() {
        return clockStuCount;
    }

    public void setClockStuCount(String clockStuCount) {
        this.clockStuCount = clockStuCount;
    }

    public String getAllStuCount() {
        return allStuCount;
    }

    public void setAllStuCount(String allStuCount) {
        this.allStuCount = allStuCount;
    }
}
