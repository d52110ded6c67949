package com.torremex.b.app.modules.timetable.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The filters of the timetable screens (api/schedule/kebiaoInit): the store's classrooms and
 * teachers; passed between screens in an Intent.
 */
public class TimetableInitEntity implements Serializable {
    private List<ClassroomListBean> classroomList;
    private List<TeacherListBean> teacherList;

    public List<ClassroomListBean> getClassroomList() {
        return classroomList;
    }

    public void setClassroomList(List<ClassroomListBean> classroomList) {
        this.classroomList = classroomList;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * A classroom to filter the timetable by; select marks the chosen filter.
     */
    public static class ClassroomListBean implements Serializable {
        private String id;
        private String name;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A teacher to filter the timetable by; select marks the chosen filter.
     */
    public static class TeacherListBean implements Serializable {
        private String teacherId;
        private String name;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
