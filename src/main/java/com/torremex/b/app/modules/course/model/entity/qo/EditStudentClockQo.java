/*
 * Identifies one student within one lesson by company, schedule id, schedule date and student id,
 * and carries a type and a useClock value, all as strings with plain accessors.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

/**
 * Request body of api/schedule/stuClock: sets one student's attendance and class hours for a
 * lesson.
 */
public class EditStudentClockQo {
    private String companyId;
    private String scheduleDate;
    private String scheduleId;
    private String studentId;
    /**
     * This class does not fix the allowed values of type; any string, including null, is stored as
     * given.
     */
    private String type;
    /**
     * Held as text, so the caller must format a numeric amount as a string before setting it.
     */
    private String useClock;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseClock() {
        return useClock;
    }

    public void setUseClock(String useClock) {
        this.useClock = useClock;
    }
}
