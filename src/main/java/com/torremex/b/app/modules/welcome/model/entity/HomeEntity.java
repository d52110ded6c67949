/*
 * Plain holder for the dashboard answer: one set of counters and a list of today's lessons. Each
 * lesson carries its own list of waiting students and a flag the screen uses. The getters and
 * setters only store and return the fields, and the setters keep the lists given, not copies. Most
 * counts are strings, but the two unknown counts are ints that default to 0.
 */
package com.torremex.b.app.modules.welcome.model.entity;

import java.util.List;

/**
 * The dashboard of a teacher or other staff member (api/main/init): the top counters and today's
 * lessons with the students still waiting for roll call.
 */
public class HomeEntity {
    /**
     * Null until set, so a reader must check it before reading any counter.
     */
    private TopSummaryBean topSummary;
    /**
     * May be null rather than empty. Each element is one lesson holding its own student list.
     */
    private List<KebiaoResultListBean> kebiaoResultList;

    public TopSummaryBean getTopSummary() {
        return topSummary;
    }

    public void setTopSummary(TopSummaryBean topSummary) {
        this.topSummary = topSummary;
    }

    public List<KebiaoResultListBean> getKebiaoResultList() {
        return kebiaoResultList;
    }

    public void setKebiaoResultList(List<KebiaoResultListBean> kebiaoResultList) {
        this.kebiaoResultList = kebiaoResultList;
    }

    /**
     * The counters at the top of the dashboard; the unknown counts show as badges.
     */
    public static class TopSummaryBean {
        /**
         * These totals are kept as strings as given, so the screen can show them directly. They
         * need parsing before any arithmetic.
         */
        private String customers;
        private String students;
        private String classes;
        /**
         * A primitive int, so 0 when unset. A badge reading it sees 0, never null.
         */
        private int unknownStudentNum;
        /**
         * Like unknownStudentNum, this is an int that defaults to 0 when unset.
         */
        private int unknownDengjiNum;

        public String getCustomers() {
            return customers;
        }

        public void setCustomers(String customers) {
            this.customers = customers;
        }

        public String getStudents() {
            return students;
        }

        public void setStudents(String students) {
            this.students = students;
        }

        public String getClasses() {
            return classes;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public int getUnknownStudentNum() {
            return unknownStudentNum;
        }

        public void setUnknownStudentNum(int unknownStudentNum) {
            this.unknownStudentNum = unknownStudentNum;
        }

        public int getUnknownDengjiNum() {
            return unknownDengjiNum;
        }

        public void setUnknownDengjiNum(int unknownDengjiNum) {
            this.unknownDengjiNum = unknownDengjiNum;
        }
    }

    /**
     * One of today's lessons; expand is kept by the screen to show the waiting students.
     */
    public static class KebiaoResultListBean {
        private String scheduleId;
        private String courseName;
        private String className;
        private String teacherName;
        private String teacherAvatar;
        private String classRoomName;
        /**
         * Start and end times are kept as strings; no format or order between them is enforced
         * here.
         */
        private String studyStartTime;
        private String studyEndTime;
        /**
         * Two separate counts as strings. Nothing here checks them against each other or against
         * the size of stuList.
         */
        private String stuAllCount;
        private String classStudentCount;
        private String permClock;
        /**
         * May be null; the setter stores the list given, so later changes to that list show
         * through here.
         */
        private List<StuListBean> stuList;
        /**
         * A primitive, so false until the screen sets it. Lessons from a newly built object start
         * collapsed, and the flag lives only in this object.
         */
        private boolean expand;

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

        public String getClassRoomName() {
            return classRoomName;
        }

        public void setClassRoomName(String classRoomName) {
            this.classRoomName = classRoomName;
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

        public String getStuAllCount() {
            return stuAllCount;
        }

        public void setStuAllCount(String stuAllCount) {
            this.stuAllCount = stuAllCount;
        }

        public String getClassStudentCount() {
            return classStudentCount;
        }

        public void setClassStudentCount(String classStudentCount) {
            this.classStudentCount = classStudentCount;
        }

        public String getPermClock() {
            return permClock;
        }

        public void setPermClock(String permClock) {
            this.permClock = permClock;
        }

        public List<StuListBean> getStuList() {
            return stuList;
        }

        public void setStuList(List<StuListBean> stuList) {
            this.stuList = stuList;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * A student of the lesson still waiting for roll call.
         */
        public static class StuListBean {
            /**
             * Two ids kept as given; nothing here ties studentId to userId, so use the one the
             * receiving call expects.
             */
            private String studentId;
            private String userId;
            private String name;
            private String mobile;
            private String photo;
            /**
             * A string as given, with no allowed values defined here.
             */
            private String sex;

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
