/*
 * Holds the two lists offered when adding lessons, classrooms and courses, with each entry an id
 * and a display name.
 */
package com.torremex.b.app.modules.timetable.model.entity;

import java.util.List;

/**
 * The choices for scheduling lessons (api/schedule/paike/init): the store's classrooms and courses.
 */
public class TimetableAddEntity {
    /**
     * Null until set. The getter returns this same list rather than a copy, so changes made by a
     * caller are seen by every holder of the entity.
     */
    private List<ClassroomListBean> classroomList;
    /**
     * Same rules as classroomList: null until set, and returned without copying.
     */
    private List<CourseListBean> courseList;

    public List<ClassroomListBean> getClassroomList() {
        return classroomList;
    }

    public void setClassroomList(List<ClassroomListBean> classroomList) {
        this.classroomList = classroomList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * A classroom that lessons can be scheduled in.
     */
    public static class ClassroomListBean {
        /**
         * Kept as text, so callers compare ids with equals and never numerically.
         */
        private String id;
        private String name;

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
    }

    /**
     * A course that lessons can be scheduled for.
     */
    public static class CourseListBean {
        /**
         * Kept as text, like the classroom id.
         */
        private String id;
        private String name;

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
    }
}
