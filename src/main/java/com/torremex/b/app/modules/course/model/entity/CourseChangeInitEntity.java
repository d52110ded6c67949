/*
 * Holds the payload that initCourseChange parses: class settings as plain strings, plus the
 * classroom and teacher choices typed with beans from the timetable and teacher modules. It is a
 * mutable bean with no logic. Getters return the stored list references, so a caller that edits a
 * returned list edits this object's list. Any field the reply leaves out stays null.
 */
package com.torremex.b.app.modules.course.model.entity;

import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;
import com.torremex.b.app.modules.timetable.model.entity.TimetableAddEntity;

import java.util.List;

public class CourseChangeInitEntity {
    private String totalClock;
    /**
     * Classroom entries reuse TimetableAddEntity's nested ClassroomListBean, so this entity
     * changes shape whenever that bean does.
     */
    private List<TimetableAddEntity.ClassroomListBean> classroomList;
    private List<TeacherListEntity> teacherList;
    /**
     * advanced through incrementMax share names and String types with CourseChangeQo, so each
     * value can be copied into a save request with no conversion.
     */
    private String advanced;
    private String hourPrice;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;

    public String getTotalClock() {
        return totalClock;
    }

    public void setTotalClock(String totalClock) {
        this.totalClock = totalClock;
    }

    public List<TimetableAddEntity.ClassroomListBean> getClassroomList() {
        return classroomList;
    }

    public void setClassroomList(List<TimetableAddEntity.ClassroomListBean> classroomList) {
        this.classroomList = classroomList;
    }

    public List<TeacherListEntity> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherListEntity> teacherList) {
        this.teacherList = teacherList;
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
}
