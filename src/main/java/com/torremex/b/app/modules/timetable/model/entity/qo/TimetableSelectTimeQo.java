/*
 * Mutable holder for the week range and the filters of the lesson grid query, all kept as strings.
 * Setters store values as given and getters return them, with no check, parsing or default, so any
 * field never set stays null.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/schedule/scheduleList: the week and the filters of the lesson grid to pick
 * times from.
 */
public class TimetableSelectTimeQo {
    private String companyId;
    /**
     * classId and className are carried side by side, but nothing here ties one to the other or
     * keeps them consistent.
     */
    private String classId;
    private String className;
    private String courseId;
    private String classRoomId;
    private String teacherId;
    private String startDate;
    private String endDate;
    /**
     * hideStop is a string flag rather than a boolean, so any text the caller puts in is kept as
     * is, and a value never set is null, not false.
     */
    private String hideStop;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public void setClassRoomId(String classRoomId) {
        this.classRoomId = classRoomId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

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

    public String getHideStop() {
        return hideStop;
    }

    public void setHideStop(String hideStop) {
        this.hideStop = hideStop;
    }
}
