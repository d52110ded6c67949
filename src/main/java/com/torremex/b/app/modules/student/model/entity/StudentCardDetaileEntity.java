/*
 * Holds the state of one student's package card and its per-course entries. The date and clock
 * flag are Strings, the count is an int, and the course entries are nested StuListBean objects in
 * a list. The getter returns that list itself, and it stays null until set.
 */
package com.torremex.b.app.modules.student.model.entity;

import java.util.List;

/**
 * The details of a student's package card (api/student/cardDetail): its state and the courses and
 * classes it is used for.
 */
public class StudentCardDetaileEntity {
    /**
     * A date kept as text. Nothing here parses it or fixes its format.
     */
    private String lastClockDate;
    /**
     * A String flag, not a boolean. The bean does not interpret it.
     */
    private String isClock;
    /**
     * An int, so a card whose validCount was never set reads as 0. A real count of zero looks the
     * same.
     */
    private int validCount;
    /**
     * Null until set. Check it before iterating.
     */
    private List<StuListBean> stuList;

    public String getLastClockDate() {
        return lastClockDate;
    }

    public void setLastClockDate(String lastClockDate) {
        this.lastClockDate = lastClockDate;
    }

    public String getIsClock() {
        return isClock;
    }

    public void setIsClock(String isClock) {
        this.isClock = isClock;
    }

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    /**
     * A course of the card with the class the student is in; delFlag "1" marks a dropped course
     * with its reason.
     */
    public static class StuListBean {
        /**
         * Stored alongside courseId and classId. Each is kept as its own String, and none is
         * derived from another.
         */
        private String studentId;
        private String courseId;
        private String courseName;
        private String classId;
        private String className;
        /**
         * Kept as text. The bean neither parses nor checks its value.
         */
        private String stuCourseSituation;
        /**
         * A String, not a boolean. The bean keeps it as given and draws no conclusion from it.
         */
        private String delFlag;
        /**
         * Set independently of delFlag. Nothing here clears it when delFlag changes, so read it
         * together with delFlag.
         */
        private String delReason;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getStuCourseSituation() {
            return stuCourseSituation;
        }

        public void setStuCourseSituation(String stuCourseSituation) {
            this.stuCourseSituation = stuCourseSituation;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDelReason() {
            return delReason;
        }

        public void setDelReason(String delReason) {
            this.delReason = delReason;
        }
    }
}
