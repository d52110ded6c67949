/*
 * Holds one scheduled lesson as a mutable bean: lesson-level date, time, teacher, room and flag
 * fields, a nested yue object whose type comes from the timetable module, and a list of
 * StuListBean rows, one per student. Every accessor reads or writes its field directly, with no
 * validation, conversion or default, so each field stays null until a setter or a deserializer
 * fills it. Values that look numeric or boolean are kept as strings, so any parsing and comparison
 * is left to the code that reads them.
 */
package com.torremex.b.app.modules.course.model.entity;

import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo;

import java.util.List;

/**
 * The roll-call details of one scheduled lesson (api/schedule/daokedetail): teacher, room, time,
 * appointment settings and the students with their attendance.
 */
public class DaokeDetailEntity {
    /**
     * The date is text in whatever format the sender uses; nothing here parses it or keeps it
     * consistent with weekDay or startDate.
     */
    private String scheduDate;
    private String weekDay;
    /**
     * Start and end times are separate strings; the class does not check that the start comes
     * before the end or that either is present.
     */
    private String studyStartTime;
    private String studyEndTime;
    private String startDate;
    private String teacherId;
    private String teacherName;
    private String teacherAvatar;
    private String teacherMobile;
    private String classRoomId;
    private String classRoomName;
    /**
     * This is the lesson-level value and is kept apart from the useClock field of each
     * StuListBean; setting one does not change the other.
     */
    private String useClock;
    /**
     * Held as text, like yueCount, so any arithmetic needs parsing first, and a null or
     * non-numeric value is left for the reader to handle.
     */
    private String daokelv;
    private String yueCount;
    private String yueOpen;
    /**
     * Reuses the nested YueBean type of TimetableAddQo, so a change to that type also changes the
     * shape of this field.
     */
    private TimetableAddQo.AddListBean.YueBean yue;
    /**
     * The flags from isStop to isTiaoke are strings rather than booleans, so they are tested by
     * comparing text, and an unset flag reads as null rather than false.
     */
    private String isStop;
    private String isEnd;
    private String isPrivate;
    private String isTiaoke;
    /**
     * Stays null when no student list was set; a null list and an empty list are distinct states
     * that callers have to tell apart.
     */
    private List<StuListBean> stuList;

    public String getScheduDate() {
        return scheduDate;
    }

    public void setScheduDate(String scheduDate) {
        this.scheduDate = scheduDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getStudyStartTime() {
        return studyStartTime;
    }

    public void setStudyStartTime(String studyStartTime) {
        this.studyStartTime = studyStartTime;
    }

    public String getStudyEndTime() {
        return studyEndTime;
    }

    public void setStudyEndTime(String studyEndTime) {
        this.studyEndTime = studyEndTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherMobile() {
        return teacherMobile;
    }

    public void setTeacherMobile(String teacherMobile) {
        this.teacherMobile = teacherMobile;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public void setClassRoomId(String classRoomId) {
        this.classRoomId = classRoomId;
    }

    public String getClassRoomName() {
        return classRoomName;
    }

    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }

    public String getUseClock() {
        return useClock;
    }

    public void setUseClock(String useClock) {
        this.useClock = useClock;
    }

    public String getDaokelv() {
        return daokelv;
    }

    public void setDaokelv(String daokelv) {
        this.daokelv = daokelv;
    }

    public String getYueCount() {
        return yueCount;
    }

    public void setYueCount(String yueCount) {
        this.yueCount = yueCount;
    }

    public String getYueOpen() {
        return yueOpen;
    }

    public void setYueOpen(String yueOpen) {
        this.yueOpen = yueOpen;
    }

    public TimetableAddQo.AddListBean.YueBean getYue() {
        return yue;
    }

    public void setYue(TimetableAddQo.AddListBean.YueBean yue) {
        this.yue = yue;
    }

    public String getIsStop() {
        return isStop;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getIsTiaoke() {
        return isTiaoke;
    }

    public void setIsTiaoke(String isTiaoke) {
        this.isTiaoke = isTiaoke;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<StuListBean> getStuList() {
        return stuList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * seen here.
     */
    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    /**
     * A student of the lesson with their attendance status and the class hours the lesson uses.
     */
    public static class StuListBean {
        /**
         * Each student row holds three separate identifiers; nothing here links studentId, userId
         * and scheduleId to each other or to the enclosing lesson.
         */
        private String studentId;
        private String userId;
        private String scheduleId;
        private String name;
        private String mobile;
        private String photo;
        private String sex;
        /**
         * Attendance status is text, and this class does not fix the values it may take.
         */
        private String status;
        /**
         * This per-student value is independent of the lesson-level useClock of the enclosing
         * object.
         */
        private String useClock;
        /**
         * Both flags are strings, so a null means the value was never set, not false.
         */
        private String isYue;
        private String isChaban;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUseClock() {
            return useClock;
        }

        public void setUseClock(String useClock) {
            this.useClock = useClock;
        }

        public String getIsYue() {
            return isYue;
        }

        public void setIsYue(String isYue) {
            this.isYue = isYue;
        }

        public String getIsChaban() {
            return isChaban;
        }

        public void setIsChaban(String isChaban) {
            this.isChaban = isChaban;
        }
    }
}
