/*
 * Holds one group of the list2 response: a group key string and the teachers under it, each
 * TeacherListBean carrying identity, contact, course and hour fee fields as plain strings. Nothing
 * here parses, validates or copies. Every getter returns exactly what the matching setter last
 * stored, or null if that setter was never called.
 */
package com.torremex.b.app.modules.teacher.model.entity;

import java.util.List;

/**
 * The teachers whose names start with one letter (api/b/teacher/list2), for the teacher picker.
 */
public class TeacherList2Entity {
    /**
     * Group key stored as the server sends it; no length or case rule is enforced here.
     */
    private String pinyinFirst;
    private List<TeacherListBean> teacherList;

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show up through
     * getTeacherList.
     */
    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * A teacher to pick, with the courses they teach and their hour fee settings.
     */
    public static class TeacherListBean {
        private String teacherId;
        private String name;
        private String mobile;
        private String photo;
        /**
         * One string for all of the teacher's courses rather than a list; nothing here splits it.
         */
        private String courseNames;
        /**
         * The fee values, hourPrice through incrementMax, are strings, so any arithmetic on them
         * must parse first and cope with null or non-numeric text.
         */
        private String hourPrice;
        private String advanced;
        private String classPersonNum;
        private String incrementFee;
        private String incrementMax;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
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

        public String getCourseNames() {
            return courseNames;
        }

        public void setCourseNames(String courseNames) {
            this.courseNames = courseNames;
        }

        public String getHourPrice() {
            return hourPrice;
        }

        public void setHourPrice(String hourPrice) {
            this.hourPrice = hourPrice;
        }

        public String getAdvanced() {
            return advanced;
        }

        public void setAdvanced(String advanced) {
            this.advanced = advanced;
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
    }
}
