/*
 * Holds a class's details as read back. The counts are Strings. Students and approvers are lists
 * of the nested beans, and teachers are a plain list of Strings. Each getter returns the stored
 * list itself, so changing a returned list changes this object. A list that was never set stays
 * null, so check for null before iterating.
 */
package com.torremex.b.app.modules.student.model.entity;

import java.util.List;

/**
 * The details of a class (api/course/classDetail): its students, teachers, approvers and class-hour
 * counts.
 */
public class ClassDetailsEntity {
    /**
     * A count kept as text. Parse it before doing arithmetic; an unset value is null, not zero.
     */
    private String studentCount;
    private List<StudentPartListBean> studentPartList;
    /**
     * Plain Strings with no nested bean, unlike the student and approver lists.
     */
    private List<String> teacherList;
    private List<ApproveListBean> approveList;
    /**
     * Both class-hour counts are Strings. Parse them before comparing: for example, "3" and "10"
     * give a difference of 7.
     */
    private String useClockCount;
    private String allClockCount;

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public List<StudentPartListBean> getStudentPartList() {
        return studentPartList;
    }

    public void setStudentPartList(List<StudentPartListBean> studentPartList) {
        this.studentPartList = studentPartList;
    }

    public List<String> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<String> teacherList) {
        this.teacherList = teacherList;
    }

    public List<ApproveListBean> getApproveList() {
        return approveList;
    }

    public void setApproveList(List<ApproveListBean> approveList) {
        this.approveList = approveList;
    }

    public String getUseClockCount() {
        return useClockCount;
    }

    public void setUseClockCount(String useClockCount) {
        this.useClockCount = useClockCount;
    }

    public String getAllClockCount() {
        return allClockCount;
    }

    public void setAllClockCount(String allClockCount) {
        this.allClockCount = allClockCount;
    }

    /**
     * A student of the class, shown as an avatar.
     */
    public static class StudentPartListBean {
        /**
         * Kept as given; nothing links it to any other field of the bean.
         */
        private String userId;
        private String name;
        /**
         * A String that the bean stores without checking its format; it may be null.
         */
        private String photo;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * An approver of the class.
     */
    public static class ApproveListBean {
        /**
         * The only field, so an approver carries a name and no id.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
