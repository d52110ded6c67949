/*
 * One lesson row of today's clock-in list. Its scheduleId and classId are the same pair of strings
 * that ClassClockInQo.DakaListBean and ClockInStudentListQo carry, so one row supplies both ids to
 * either request.
 */
package com.torremex.b.app.modules.clockin.model.entity;

/**
 * One of today's scheduled lessons that can be clocked in (api/daka/today/courseList), with the row's selected and enabled state.
 */
public class ClockInCourseEntity {
    /**
     * Both ids are strings that are copied as they are into the request types; nothing here checks
     * that they are present.
     */
    private String scheduleId;
    private String classId;
    private String courseName;
    private String className;
    /**
     * The student count and both study times are strings, so counting or comparing times needs
     * parsing first; a null or malformed value is not caught here.
     */
    private String classStudentCount;
    private String studyStartTime;
    private String studyEndTime;
    /**
     * Both flags default to false, so a newly filled row is unselected and disabled until code
     * sets them; unlike ClockInQueryEntity.ScheduleListBean, this row has an enabled flag.
     */
    private boolean selected;
    private boolean enabled;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public String getClassStudentCount() {
        return classStudentCount;
    }

    public void setClassStudentCount(String classStudentCount) {
        this.classStudentCount = classStudentCount;
    }

    public String getStudyStartTime() {
        return studyStartTime;
    }

    public void setStudyStartTime(String studyStartTime) {
        this.studyStartTime = studyStartTime;
    }

    public String getStudyEndTime() {
        return studyEndTime;
    }

    public void setStudyEndTime(String studyEndTime) {
        this.studyEndTime = studyEndTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
