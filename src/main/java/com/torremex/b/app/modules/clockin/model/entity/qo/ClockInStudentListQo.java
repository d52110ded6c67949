package com.torremex.b.app.modules.clockin.model.entity.qo;

/**
 * Request body of api/daka/studentList: the students of one class in one schedule.
 */
public class ClockInStudentListQo {
    private String classId;
    private String scheduleId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
