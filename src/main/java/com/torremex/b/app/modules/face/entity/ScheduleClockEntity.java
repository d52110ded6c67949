/*
 * Bean describing one schedule's clock-in progress: which lesson it is, how many students it has,
 * how many have clocked in, and the clocked-in students themselves as FaceClockInEntity items.
 * FaceRecognitionModel.scheduleClock returns it wrapped in ResultData.
 */
package com.torremex.b.app.modules.face.entity;

import java.util.List;

/**
 * The face clock-in state of one schedule (api/daka/scheduleClockList): the lesson and the students clocked in so far.
 */
public class ScheduleClockEntity {
    private String scheduleId;
    private String courseName;
    private String className;
    private int studentCount;
    /**
     * studentCount and clockCount are ints set independently of clockList, and one that is never
     * set is 0. Nothing keeps clockCount equal to the size of clockList; for example, a count of 3
     * can arrive with a list of 2. Code that shows progress should take both from the same source.
     */
    private int clockCount;
    private List<FaceClockInEntity> clockList;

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

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getClockCount() {
        return clockCount;
    }

    public void setClockCount(int clockCount) {
        this.clockCount = clockCount;
    }

    public List<FaceClockInEntity> getClockList() {
        return clockList;
    }

    public void setClockList(List<FaceClockInEntity> clockList) {
        this.clockList = clockList;
    }
}
