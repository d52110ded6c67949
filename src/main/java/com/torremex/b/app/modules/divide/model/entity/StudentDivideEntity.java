/*
 * Groups waiting students under one course: the outer object holds the course id and name, and its
 * studentList holds StudentListBean rows. StudentListBean implements the adapter library's
 * MultiItemEntity, so one row type can be shown as a course header or as a student, chosen by
 * itemType. The outer class does not implement MultiItemEntity and imports it only for the nested
 * type.
 */
package com.torremex.b.app.modules.divide.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A course with its students still to be put in a class (api/divide/courseStuList).
 */
public class StudentDivideEntity {
    private String courseId;
    private String courseName;
    private List<StudentListBean> studentList;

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

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * A row of the list: a course header (itemType 1) or a student (itemType 2, the default).
     */
    public static class StudentListBean implements MultiItemEntity {
        /**
         * Defaults to 2, so a row filled in by deserialization is a student unless setItemType
         * changes it.
         */
        private int itemType = 2;
        private String userId;
        private String name;
        private String mobile;
        private String userAvatar;
        /**
         * courseId ties a row back to a course, while courseNames is a separate single string;
         * nothing here keeps the two consistent.
         */
        private String courseId;
        private String courseNames;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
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

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseNames() {
            return courseNames;
        }

        public void setCourseNames(String courseNames) {
            this.courseNames = courseNames;
        }
    }
}
