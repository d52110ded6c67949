/*
 * The result of looking up one student by mobile: the user's name and the list of their lessons.
 * Each lesson is a ScheduleListBean with its own selected flag. The bean's scheduleId is a string,
 * the same type as the entries of StudentMobileCockInQo's scheduleIdList, so the chosen ids can go
 * into that list one by one.
 */
package com.torremex.b.app.modules.clockin.model.entity;

import java.util.List;

/**
 * A student found by mobile for clock-in (api/daka/mobileQuery), with the lessons they can be clocked in to.
 */
public class ClockInQueryEntity {
    private String userName;
    /**
     * Has no initializer, so it is null until set; check it before iterating.
     */
    private List<ScheduleListBean> scheduleList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ScheduleListBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    /**
     * A lesson of the found student: course, class, weekday and times, and whether it is picked for clock-in.
     */
    public static class ScheduleListBean {
        /**
         * weekDay and both study times are strings kept as given; nothing here parses them or puts
         * them in order.
         */
        private String scheduleId;
        private String courseName;
        private String className;
        private String weekDay;
        private String studyStartTime;
        private String studyEndTime;
        /**
         * Starts false, so no lesson is picked until code sets it; there is no enabled flag,
         * unlike ClockInCourseEntity.
         */
        private boolean selected;

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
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

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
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
    }
}
