/*
 * Bean for one clocked-in student: a user id, a name, a photo value and the clock-in time, all
 * Strings with no parsing. ScheduleClockEntity holds a list of these in clockList.
 */
package com.torremex.b.app.modules.face.entity;

/**
 * A student clocked in by face recognition (api/face/clock), with the time of the clock-in.
 */
public class FaceClockInEntity {
    private String userId;
    private String name;
    private String photo;
    private String clockTime;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getClockTime() {
        return clockTime;
    }

    /**
     * clockTime is text, so ordering by it depends on a format that this class doesn't fix.
     */
    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }
}
