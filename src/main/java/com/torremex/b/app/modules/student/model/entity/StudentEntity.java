/*
 * Groups students under the first pinyin letter of their names. Only StudentListBean implements
 * Serializable; the outer class does not. So a single student can go into an Intent this way, but
 * a whole group cannot. The getter returns the stored list itself, and the list stays null until
 * set.
 */
package com.torremex.b.app.modules.student.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The students whose names start with one letter (api/newuser/baoming/getUserList), for importing a
 * student.
 */
public class StudentEntity {
    /**
     * Kept as a String, so nothing here limits it to one character.
     */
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
     * A student to import, with contact data and remarks; passed to the notepad screen in an
     * Intent.
     */
    public static class StudentListBean implements Serializable {
        /**
         * The bean's only identifier. It has no studentId, unlike the bean in StudentListEntity.
         */
        private String userId;
        private String name;
        private String mobile;
        /**
         * A second phone number kept apart from mobile. Either may be null.
         */
        private String emergencyPhone;
        /**
         * Free text. Nothing here limits its length.
         */
        private String remarks;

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

        public String getEmergencyPhone() {
            return emergencyPhone;
        }

        public void setEmergencyPhone(String emergencyPhone) {
            this.emergencyPhone = emergencyPhone;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
