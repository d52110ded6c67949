/*
 * Carries a scheduled course picked on the timetable to whoever listens: the schedule's date and
 * id, the course and class names and an int type that the receiver interprets. All values come in
 * through the constructor, and setters can replace them.
 */
package com.torremex.b.app.event;

/**
 * Posted when a scheduled course was picked from the timetable.
 */
public class TimetableSelectedEvent {
    private String scheduleDate;
    private String scheduleId;
    private String courseName;
    private String className;
    /**
     * No meaning is given to type here; it is passed through unchanged for the listener to branch
     * on.
     */
    private int type;

    /**
     * The date comes before the id, the reverse of ClassAdjustEvent's constructor; both are
     * strings, so swapped arguments still compile.
     */
    public TimetableSelectedEvent(String scheduleDate, String scheduleId, String courseName,
            String className, int type) {
        this.scheduleDate = scheduleDate;
        this.scheduleId = scheduleId;
        this.courseName = courseName;
        this.className = className;
        this.type = type;
    }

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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
