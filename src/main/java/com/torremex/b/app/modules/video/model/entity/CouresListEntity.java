/*
 * Read model for one day's schedule. The outer object holds the date and weekday label, and its
 * courseList holds each course of that day as a nested holder with its times. Getters return
 * fields as set, the list included, and nothing sorts or filters the courses.
 */
package com.torremex.b.app.modules.video.model.entity;

import java.util.List;

/**
 * One day of scheduled courses from api/rightTop/scheduleList.
 */
public class CouresListEntity {
    /**
     * scheduleDate and week are independent strings. Nothing here derives the weekday from the
     * date, so the two can disagree.
     */
    private String scheduleDate;
    private String week;
    private List<CourseListBean> courseList;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * One scheduled course of the day.
     */
    public static class CourseListBean {
        private String scheduleId;
        private String courseName;
        private String className;
        /**
         * startTime and endTime are unparsed strings, so their order and format are not checked,
         * and list order follows the setter, not the time.
         */
        private String startTime;
        private String endTime;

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
    }
}
