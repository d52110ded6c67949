/*
 * Holds one week's query for the lesson grid: a store, three filter ids and a date range. Each
 * field is a String that stays null until set, and nothing here checks the filters against each
 * other.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/schedule/kebiaoList: the week and the filters of the timetable to pick a
 * lesson from.
 */
public class SelectTimetableQo {
    private String companyId;
    private String classId;
    private String classRoomId;
    private String teacherId;
    /**
     * Both dates are text; their format and that startDate is not after endDate are left to the
     * caller and the server.
     */
    private String startDate;
    private String endDate;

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
