/*
 * Carries one schedule entry: the names of the course, class, teacher and room, its weekday, times
 * and date range, further values held as strings, and a per-date list of changes. Every level
 * implements Serializable, so the whole object, nested lists included, can be written into an
 * Intent. The nested beans group the changes first by date and then into individual log entries.
 * The selected flag is the only field that is not a String or a list, and it defaults to false.
 */
package com.torremex.b.app.modules.timetable.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A scheduled run of lessons of a class (api/schedule/allList) with its rescheduling history;
 * passed to the history screen in an Intent.
 */
public class TimetableAllListEntity implements Serializable {
    /**
     * Every scalar field except selected is a String. Values such as isExpire and isPrivate
     * therefore arrive as text, and readers must compare or parse them as such.
     */
    private String scheduleId;
    private String courseName;
    private String className;
    private String teacherName;
    private String classRoomName;
    private String weekDay;
    private String startTime;
    /**
     * Times and dates are stored as received, with no parsing or range check, so an end before a
     * start is not rejected here.
     */
    private String endTime;
    private String startDate;
    private String endDate;
    private String repeatType;
    private String totalClock;
    private String singleClockCount;
    private String clockCount;
    private String isExpire;
    private String isPrivate;
    /**
     * Null until set. The list instance and every element must be serializable for the entity to
     * travel in an Intent; otherwise writing it throws NotSerializableException.
     */
    private List<TiaokeDateListBean> tiaokeDateList;
    /**
     * Not transient, so its current value is serialized with the rest and survives the trip
     * through an Intent.
     */
    private boolean selected;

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

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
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

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public String getTotalClock() {
        return totalClock;
    }

    public void setTotalClock(String totalClock) {
        this.totalClock = totalClock;
    }

    public String getSingleClockCount() {
        return singleClockCount;
    }

    public void setSingleClockCount(String singleClockCount) {
        this.singleClockCount = singleClockCount;
    }

    public String getClockCount() {
        return clockCount;
    }

    public void setClockCount(String clockCount) {
        this.clockCount = clockCount;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entity.
     */
    public List<TiaokeDateListBean> getTiaokeDateList() {
        return tiaokeDateList;
    }

    public void setTiaokeDateList(List<TiaokeDateListBean> tiaokeDateList) {
        this.tiaokeDateList = tiaokeDateList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The changes made to the lessons of one date.
     */
    public static class TiaokeDateListBean implements Serializable {
        /**
         * The date the changes apply to, kept as text exactly as received.
         */
        private String tiaokeDate;
        /**
         * The individual changes for that date; null until set, and returned uncopied by its
         * getter.
         */
        private List<TiaokeLogListBean> tiaokeLogList;

        public String getTiaokeDate() {
            return tiaokeDate;
        }

        public void setTiaokeDate(String tiaokeDate) {
            this.tiaokeDate = tiaokeDate;
        }

        public List<TiaokeLogListBean> getTiaokeLogList() {
            return tiaokeLogList;
        }

        public void setTiaokeLogList(List<TiaokeLogListBean> tiaokeLogList) {
            this.tiaokeLogList = tiaokeLogList;
        }

        /**
         * One change; type "1" means the lesson was moved to nowValue, otherwise logName changed
         * from oldValue to nowValue.
         */
        public static class TiaokeLogListBean implements Serializable {
            /**
             * Kept as text, so "1".equals(type) is the comparison that stays safe when type is
             * null, whereas type.equals("1") would throw.
             */
            private String type;
            private String logName;
            /**
             * Meaningful only for the non-"1" case. When a lesson is moved, the value that matters
             * is nowValue.
             */
            private String oldValue;
            private String nowValue;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLogName() {
                return logName;
            }

            public void setLogName(String logName) {
                this.logName = logName;
            }

            public String getOldValue() {
                return oldValue;
            }

            public void setOldValue(String oldValue) {
                this.oldValue = oldValue;
            }

            public String getNowValue() {
                return nowValue;
            }

            public void setNowValue(String nowValue) {
                this.nowValue = nowValue;
            }
        }
    }
}
