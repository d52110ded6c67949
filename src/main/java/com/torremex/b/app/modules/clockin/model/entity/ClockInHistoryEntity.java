package com.torremex.b.app.modules.clockin.model.entity;

/**
 * One clock-in record of the history list (api/daka/historyList): the student and the lesson's course and class.
 */
public class ClockInHistoryEntity {
    private String name;
    private String courseName;
    private String className;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
