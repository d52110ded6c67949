/*
 * Mutable holder for one clash-check request: the class, course, classroom and teacher of a
 * lesson, plus the list of weekly times picked for it. Setters store values unchanged and getters
 * return the same references, including the timeList list itself. Changes a caller makes to that
 * list after setting it therefore show in the request.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

import java.util.List;

/**
 * Request body of api/schedule/paike/singleArgue: the picked lesson times to check for clashes.
 */
public class TimetableSelectTimeValidateQo {
    private String companyId;
    private String classId;
    private String courseId;
    private String classroomId;
    private String teacherId;
    private String repeatType;
    /**
     * singleClock is a primitive int and reads 0 when never set, while totalClock is a String and
     * reads null; neither is compared with or derived from the other here.
     */
    private int singleClock;
    private String totalClock;
    /**
     * timeList is stored as passed, with no copy. It may be null or empty, and duplicate or
     * overlapping entries are not filtered here.
     */
    private List<TimeListBean> timeList;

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

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public int getSingleClock() {
        return singleClock;
    }

    public void setSingleClock(int singleClock) {
        this.singleClock = singleClock;
    }

    public String getTotalClock() {
        return totalClock;
    }

    public void setTotalClock(String totalClock) {
        this.totalClock = totalClock;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }

    /**
     * A picked weekly lesson time: weekday number, start and end time, and the first date it
     * applies from.
     */
    public static class TimeListBean {
        /**
         * daynum is an int that defaults to 0 when unset, and no range is enforced, so any integer
         * is kept.
         */
        private int daynum;
        private String startTime;
        private String endTime;
        /**
         * startTime, endTime and validStartDate are unparsed strings, so neither the order of the
         * two times nor any date format is checked.
         */
        private String validStartDate;

        public int getDaynum() {
            return daynum;
        }

        public void setDaynum(int daynum) {
            this.daynum = daynum;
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

        public String getValidStartDate() {
            return validStartDate;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }
    }
}
