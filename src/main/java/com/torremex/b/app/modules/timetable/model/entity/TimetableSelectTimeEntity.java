/*
 * Holds one lesson time range of the week grid and the day cells of that range, each cell listing
 * the lessons scheduled in it. Only the nested cell and lesson beans implement Serializable, so a
 * cell can travel in an Intent but a whole range cannot. The boolean flags on cells and lessons
 * start false and nothing here sets them; they keep the screen's choices apart from the server
 * fields. Lists are null until set, and getters hand out the stored objects, not copies.
 */
package com.torremex.b.app.modules.timetable.model.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A lesson time range of the week with the lessons scheduled in it (api/schedule/scheduleList,
 * api/schedule/kebiaoList).
 */
public class TimetableSelectTimeEntity {
    /**
     * The range's bounds are text; the cells carry their own startTime and endTime, and nothing
     * here keeps them matching.
     */
    private String startTime;
    private String endTime;
    /**
     * Null until setKebiaoResultList is called; the getter returns this same list, so edits
     * through it change the range.
     */
    private List<KebiaoResultListBean> kebiaoResultList;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<KebiaoResultListBean> getKebiaoResultList() {
        return kebiaoResultList;
    }

    public void setKebiaoResultList(List<KebiaoResultListBean> kebiaoResultList) {
        this.kebiaoResultList = kebiaoResultList;
    }

    /**
     * One cell of the week grid: a day (index "1" to "7") of a time range with its lessons; carried
     * in an Intent inside the map of picked times.
     */
    public static class KebiaoResultListBean implements Serializable {
        /**
         * A String, so matching a day means comparing text such as "3", not numbers.
         */
        private String index;
        /**
         * java.util.Date is mutable and the getter returns the stored object, so changing the
         * returned Date changes the cell; it is Serializable, so it travels with the cell in an
         * Intent.
         */
        private Date date;
        /**
         * These bounds belong to the cell alone and are not derived from the outer range.
         */
        private String startTime;
        private String endTime;
        /**
         * A date kept as text next to the Date field above; nothing here keeps the two in step.
         */
        private String scheduDate;
        /**
         * These lesson fields repeat on the cell and in each entry of kebiaoCount; nothing here
         * keeps them consistent.
         */
        private String scheduleId;
        private String courseName;
        private String className;
        private String teacherName;
        private String classRoomName;
        private String isStop;
        private String isAllPrivate;
        /**
         * For the cell to serialize, the List object held here must itself be serializable, for
         * example an ArrayList; its KebiaoCountBean entries are.
         */
        private List<KebiaoCountBean> kebiaoCount;
        /**
         * Both start false; enable and select are separate flags, and setting one leaves the other
         * unchanged.
         */
        private boolean enable;
        private boolean select;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getScheduDate() {
            return scheduDate;
        }

        public void setScheduDate(String scheduDate) {
            this.scheduDate = scheduDate;
        }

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

        public String getClassRoomName() {
            return classRoomName;
        }

        public void setClassRoomName(String classRoomName) {
            this.classRoomName = classRoomName;
        }

        public String getIsStop() {
            return isStop;
        }

        public void setIsStop(String isStop) {
            this.isStop = isStop;
        }

        public String getIsAllPrivate() {
            return isAllPrivate;
        }

        public void setIsAllPrivate(String isAllPrivate) {
            this.isAllPrivate = isAllPrivate;
        }

        public List<KebiaoCountBean> getKebiaoCount() {
            return kebiaoCount;
        }

        public void setKebiaoCount(List<KebiaoCountBean> kebiaoCount) {
            this.kebiaoCount = kebiaoCount;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * One of the lessons scheduled in a cell; selected marks the one picked in a dialog.
         */
        public static class KebiaoCountBean implements Serializable {
            private String scheduleId;
            /**
             * classId is carried per lesson only; the cell itself has no classId.
             */
            private String classId;
            private String courseName;
            private String className;
            private String teacherName;
            private String classRoomName;
            private String isStop;
            private String isPrivate;
            /**
             * Separate from the cell's select flag; it starts false and travels with the lesson
             * when the cell is serialized.
             */
            private boolean selected;

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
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

            public String getClassRoomName() {
                return classRoomName;
            }

            public void setClassRoomName(String classRoomName) {
                this.classRoomName = classRoomName;
            }

            public String getIsStop() {
                return isStop;
            }

            public void setIsStop(String isStop) {
                this.isStop = isStop;
            }

            public String getIsPrivate() {
                return isPrivate;
            }

            public void setIsPrivate(String isPrivate) {
                this.isPrivate = isPrivate;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
