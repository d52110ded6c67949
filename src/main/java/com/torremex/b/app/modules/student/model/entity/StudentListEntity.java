/*
 * Groups students under one pinyin initial, like StudentEntity, but its bean also holds studentId,
 * photos and course names, plus a selection flag for the screen. Neither this class nor its bean
 * implements Serializable. The getter returns the stored list itself.
 */
package com.torremex.b.app.modules.student.model.entity;

import java.util.List;

/**
 * The students whose names start with one letter (api/student/list, api/divide/stuList,
 * api/course/templist).
 */
public class StudentListEntity {
    private String pinyinFirst;
    private List<StudentListBean> studentList;

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * A student of the list with the courses they take; selected marks the students picked on
     * screen.
     */
    public static class StudentListBean {
        private String userId;
        /**
         * Kept beside userId. The two are separate fields, and neither is derived from the other.
         */
        private String studentId;
        private String name;
        private String mobile;
        /**
         * Both photo and userAvatar hold image text. The bean stores each as given and picks
         * neither.
         */
        private String photo;
        private String userAvatar;
        /**
         * All course names in one String, with no list form here.
         */
        private String courseNames;
        /**
         * Screen state rather than server data. It starts false for each new bean and changes only
         * through setSelected, so it must be reset by hand when the list is reused.
         */
        private boolean selected;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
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

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getCourseNames() {
            return courseNames;
        }

        public void setCourseNames(String courseNames) {
            this.courseNames = courseNames;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
