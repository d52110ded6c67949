/*
 * Carries the body for saveCourseChange. oldScheduleId and oldScheduleDate refer to the existing
 * schedule entry, the new-prefixed fields carry the replacement values, and class settings and
 * companyId travel alongside. Every field is a String with a plain getter and setter. Formatting
 * of dates, times, prices and counts is therefore left to whoever fills the object, and any field
 * left unset stays null.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

public class CourseChangeQo {
    /**
     * The only other old-prefixed field, oldScheduleDate, is declared further down the class.
     */
    private String oldScheduleId;
    private String newClassRoomId;
    /**
     * newHourPrice and hourPrice below are separate fields, and this class never copies one into
     * the other, so a caller must set each one it wants sent.
     */
    private String newHourPrice;
    private String newScheduleDate;
    private String newScheduleTime;
    private String newSingleClockCount;
    private String newTeacherId;
    /**
     * advanced through incrementMax match CourseChangeInitEntity field for field, so values from
     * initCourseChange can be passed straight through.
     */
    private String advanced;
    private String hourPrice;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;
    private String companyId;

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public String getIncrementFee() {
        return incrementFee;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public String getIncrementMax() {
        return incrementMax;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }

    /**
     * Declared among the methods, but Java treats it the same as the fields above.
     */
    private String oldScheduleDate;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getNewClassRoomId() {
        return newClassRoomId;
    }

    public void setNewClassRoomId(String newClassRoomId) {
        this.newClassRoomId = newClassRoomId;
    }

    public String getNewHourPrice() {
        return newHourPrice;
    }

    public void setNewHourPrice(String newHourPrice) {
        this.newHourPrice = newHourPrice;
    }

    public String getNewScheduleDate() {
        return newScheduleDate;
    }

    public void setNewScheduleDate(String newScheduleDate) {
        this.newScheduleDate = newScheduleDate;
    }

    public String getNewScheduleTime() {
        return newScheduleTime;
    }

    public void setNewScheduleTime(String newScheduleTime) {
        this.newScheduleTime = newScheduleTime;
    }

    public String getNewSingleClockCount() {
        return newSingleClockCount;
    }

    public void setNewSingleClockCount(String newSingleClockCount) {
        this.newSingleClockCount = newSingleClockCount;
    }

    public String getNewTeacherId() {
        return newTeacherId;
    }

    public void setNewTeacherId(String newTeacherId) {
        this.newTeacherId = newTeacherId;
    }

    public String getOldScheduleDate() {
        return oldScheduleDate;
    }

    public void setOldScheduleDate(String oldScheduleDate) {
        this.oldScheduleDate = oldScheduleDate;
    }

    public String getOldScheduleId() {
        return oldScheduleId;
    }

    public void setOldScheduleId(String oldScheduleId) {
        this.oldScheduleId = oldScheduleId;
    }
}
