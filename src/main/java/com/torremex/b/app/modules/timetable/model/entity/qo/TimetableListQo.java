/*
 * Mutable holder for the five filter values of a lesson list query. Each setter stores its
 * argument unchanged and each getter returns it. No field is checked, trimmed or parsed here, and
 * any field never set stays null.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/schedule/weekDayScheduleList: the week and the classroom and teacher filters
 * of the lesson list.
 */
public class TimetableListQo {
    private String companyId;
    private String classRoomId;
    private String teacherId;
    /**
     * startDate and endDate are kept as plain strings, so neither their format nor whether the
     * start comes before the end is checked here.
     */
    private String startDate;
    private String endDate;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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
}
