/*
 * Pairs an employee count with a list of nested class beans; both levels are plain holders with
 * accessors and no checks, and the getter returns the stored list itself rather than a copy.
 */
package com.torremex.b.app.modules.notice.model.entity;

import java.util.List;

/**
 * The recipients a notice can go to (api/notice/init): the number of employees and the classes with their student counts.
 */
public class NoticeSelectIntoEntity {
    /**
     * A primitive int, so a missing count reads as 0 rather than null.
     */
    private int employeeCount;
    private List<ClassListBean> classList;

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * A class that can receive a notice, with the row's checked and enabled state.
     */
    public static class ClassListBean {
        private String id;
        private String name;
        private String courseName;
        /**
         * Also an int defaulting to 0; it is stored as given and never recounted from any student
         * list here.
         */
        private int studentCount;
        /**
         * Primitive flags defaulting to false, so a class row starts unchecked and disabled until
         * set.
         */
        private boolean checked;
        private boolean enabled;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
