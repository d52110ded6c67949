/*
 * Holds two lists of ApplyListBean, applyList and waitApplyList, each stored and returned by
 * reference through plain accessors. ApplyListBean carries one application as string fields only:
 * the applicant, the dates and time, the course and class, the reason, the status, and the
 * approver with the approval time. ApplyListBean implements Serializable while the outer class
 * does not, so a single application can go through Java serialization without the wrapper. Nothing
 * here stops one application from sitting in both lists at once, and no field is checked.
 */
package com.torremex.b.app.modules.employee.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The student leave applications of api/B/studentLeave/list, split into handled and waiting ones.
 */
public class LeaveApplyEntity {
    /**
     * Either list may be null when never set, and an empty list and a null list are distinct, so
     * callers check before iterating.
     */
    private List<ApplyListBean> applyList;
    private List<ApplyListBean> waitApplyList;

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }

    public List<ApplyListBean> getWaitApplyList() {
        return waitApplyList;
    }

    public void setWaitApplyList(List<ApplyListBean> waitApplyList) {
        this.waitApplyList = waitApplyList;
    }

    /**
     * One student leave application.
     */
    public static class ApplyListBean implements Serializable {
        private String id;
        private String userName;
        private String userAvatar;
        /**
         * createDate, leaveDate and weekDay are independent strings. weekDay is not derived from
         * leaveDate here, so the two can disagree if the source sends mismatched values.
         */
        private String createDate;
        private String leaveDate;
        private String weekDay;
        private String leaveTime;
        /**
         * Held as text, so summing hours across applications needs parsing first.
         */
        private String leaveCourseHour;
        private String courseName;
        private String className;
        private String reason;
        /**
         * At this level status is free text; the class does not restrict it to a set of values or
         * tie it to which list holds the application.
         */
        private String status;
        /**
         * The approver name and time are plain strings, and nothing here requires them to be set
         * together.
         */
        private String approveUserName;
        private String approveDateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getLeaveCourseHour() {
            return leaveCourseHour;
        }

        public void setLeaveCourseHour(String leaveCourseHour) {
            this.leaveCourseHour = leaveCourseHour;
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public String getApproveDateTime() {
            return approveDateTime;
        }

        public void setApproveDateTime(String approveDateTime) {
            this.approveDateTime = approveDateTime;
        }
    }
}
