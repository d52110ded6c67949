/*
 * Bundles the lesson runs to send in one request: a store id and a list of run beans, each with
 * its own weekly times and a nested settings bean. The whole graph implements Serializable, so it
 * can be handed to another screen through an Intent and back without conversion. The store id
 * exists both on the outer object and on each run, and nothing here keeps them equal. Getters
 * return the stored lists and beans themselves, so a screen that edits them changes this request
 * directly.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Request body of api/schedule/paike/add and api/schedule/paike/batchArgue: the lesson runs to
 * schedule; passed to the confirmation screen in an Intent.
 */
public class TimetableAddQo implements Serializable {
    /**
     * A second companyId lives on each AddListBean; setting this one does not copy it there.
     */
    private String companyId;
    /**
     * Starts as an empty ArrayList, so runs can be added through getAddList without calling the
     * setter; ArrayList is serializable, which the Intent transfer needs.
     */
    private List<AddListBean> addList = new ArrayList<>();

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<AddListBean> getAddList() {
        return addList;
    }

    /**
     * Replaces the reference without copying; after setAddList(null), getAddList returns null and
     * adding through it throws a NullPointerException.
     */
    public void setAddList(List<AddListBean> addList) {
        this.addList = addList;
    }

    /**
     * One run of lessons to schedule: class or one-to-one student, teacher, classroom, times, hour
     * fees and appointment settings.
     */
    public static class AddListBean implements Serializable {
        /**
         * Set per run, independent of the outer companyId.
         */
        private String companyId;
        /**
         * Ids and names come in pairs; nothing here checks that a name matches its id.
         */
        private String courseId;
        private String courseName;
        private String classId;
        private String className;
        /**
         * Null until set; when the bean is serialized, the List object held here must itself be
         * serializable.
         */
        private List<String> userIdList;
        private String teacherId;
        private String teacherName;
        private String classroomId;
        private String classroomName;
        /**
         * Kept as text; its allowed values are not checked here.
         */
        private String repeatType;
        /**
         * An int, so it defaults to 0 when never set, while totalClock below is a String that
         * stays null.
         */
        private int singleClock;
        private String totalClock;
        /**
         * Dates are text; nothing here checks that startDate precedes endDate.
         */
        private String startDate;
        private String endDate;
        /**
         * Null until set; each TimeListBean is Serializable, so the list travels with the run when
         * it holds a serializable List.
         */
        private List<TimeListBean> timeList;
        private String advanced;
        /**
         * Prices, counts and limits are all Strings, so no numeric rounding or range check happens
         * in this class.
         */
        private String hourPrice;
        private String classPersonNum;
        private String incrementFee;
        private String incrementMax;
        private String yueOpen;
        /**
         * Null until setYue is called; YueBean is Serializable, so it moves with the run through
         * an Intent.
         */
        private YueBean yue;
        private String tag;
        /**
         * A plain field like the others, so it is carried along whenever the bean is serialized;
         * it starts false.
         */
        private boolean selected;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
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

        public List<String> getUserIdList() {
            return userIdList;
        }

        public void setUserIdList(List<String> userIdList) {
            this.userIdList = userIdList;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getClassroomId() {
            return classroomId;
        }

        public void setClassroomId(String classroomId) {
            this.classroomId = classroomId;
        }

        public String getClassroomName() {
            return classroomName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        public String getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(String repeatType) {
            this.repeatType = repeatType;
        }

        public int getSingleClock() {
            return singleClock;
        }

        public void setSingleClock(int singleClock) {
            this.singleClock = singleClock;
        }

        public String getTotalClock() {
            return totalClock;
        }

        public void setTotalClock(String totalClock) {
            this.totalClock = totalClock;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public void setTimeList(List<TimeListBean> timeList) {
            this.timeList = timeList;
        }

        public String getAdvanced() {
            return advanced;
        }

        public void setAdvanced(String advanced) {
            this.advanced = advanced;
        }

        public String getHourPrice() {
            return hourPrice;
        }

        public void setHourPrice(String hourPrice) {
            this.hourPrice = hourPrice;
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

        public String getYueOpen() {
            return yueOpen;
        }

        public void setYueOpen(String yueOpen) {
            this.yueOpen = yueOpen;
        }

        public YueBean getYue() {
            return yue;
        }

        public void setYue(YueBean yue) {
            this.yue = yue;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * A weekly lesson time: weekday number, start and end time, and the first date it applies
         * from.
         */
        public static class TimeListBean implements Serializable {
            /**
             * An int, so an unset day reads as 0.
             */
            private int daynum;
            private String startTime;
            private String endTime;
            /**
             * Kept as text; nothing here ties it to the run's startDate.
             */
            private String validStartDate;

            public int getDaynum() {
                return daynum;
            }

            public void setDaynum(int daynum) {
                this.daynum = daynum;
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

            public String getValidStartDate() {
                return validStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }
        }

        /**
         * The appointment settings of lessons: when booking opens and closes, the cancel limit, the
         * class size and who may see the lesson.
         */
        public static class YueBean implements Serializable {
            private String configId;
            /**
             * Each setting comes as a type and a number, both Strings; nothing here checks that
             * the number parses.
             */
            private String openType;
            private String openNum;
            private String endType;
            private String endNum;
            private String cancelType;
            private String cancelNum;
            /**
             * Kept as text; nothing here checks that minPerson is not above maxPerson.
             */
            private String minPerson;
            private String maxPerson;
            /**
             * A String whose allowed values are not checked here.
             */
            private String stuView;

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getOpenType() {
                return openType;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }

            public String getOpenNum() {
                return openNum;
            }

            public void setOpenNum(String openNum) {
                this.openNum = openNum;
            }

            public String getEndType() {
                return endType;
            }

            public void setEndType(String endType) {
                this.endType = endType;
            }

            public String getEndNum() {
                return endNum;
            }

            public void setEndNum(String endNum) {
                this.endNum = endNum;
            }

            public String getCancelType() {
                return cancelType;
            }

            public void setCancelType(String cancelType) {
                this.cancelType = cancelType;
            }

            public String getCancelNum() {
                return cancelNum;
            }

            public void setCancelNum(String cancelNum) {
                this.cancelNum = cancelNum;
            }

            public String getMinPerson() {
                return minPerson;
            }

            public void setMinPerson(String minPerson) {
                this.minPerson = minPerson;
            }

            public String getMaxPerson() {
                return maxPerson;
            }

            public void setMaxPerson(String maxPerson) {
                this.maxPerson = maxPerson;
            }

            public String getStuView() {
                return stuView;
            }

            public void setStuView(String stuView) {
                this.stuView = stuView;
            }
        }
    }
}
