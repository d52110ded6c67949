/*
 * Holds one weekday's lessons as plain data: a day value, a date and the list of lessons, each
 * lesson in a nested bean. Every field, times and flags included, is kept as a String, so any
 * parsing, ordering or comparison is left to the code that reads it. Nothing here fills
 * courseList, so it stays null until setCourseList is called. Unlike TimetableInitEntity, neither
 * class implements Serializable, so neither can go into an Intent as a Serializable extra.
 */
package com.torremex.b.app.modules.timetable.model.entity;

import java.util.List;

/**
 * The lessons of one day of the week (api/schedule/weekDayScheduleList).
 */
public class TimetableListEntity {
    /**
     * Kept as text, so a caller that needs a weekday number must parse it.
     */
    private String dayno;
    /**
     * The day's date sits here and again on each lesson; nothing here keeps the two equal.
     */
    private String scheduleDate;
    private List<CourseListBean> courseList;

    public String getDayno() {
        return dayno;
    }

    public void setDayno(String dayno) {
        this.dayno = dayno;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity.
     */
    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * A lesson of the day with its teacher, room and time.
     */
    public static class CourseListBean {
        private String scheduleId;
        private String scheduleDate;
        private String courseName;
        private String className;
        private String teacherName;
        private String teacherAvatar;
        private String room;
        /**
         * Start and end stay strings; nothing here checks their format or that start comes before
         * end.
         */
        private String startTime;
        private String endTime;
        /**
         * Both flags are Strings rather than booleans, so they must be compared as text, for
         * example with equals.
         */
        private String isStop;
        private String yueOpen;

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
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

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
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

        public String getIsStop() {
            return isStop;
        }

        public void setIsStop(String isStop) {
            this.isStop = isStop;
        }

        public String getYueOpen() {
            return yueOpen;
        }

        public void setYueOpen(String yueOpen) {
            this.yueOpen = yueOpen;
        }
    }
}
