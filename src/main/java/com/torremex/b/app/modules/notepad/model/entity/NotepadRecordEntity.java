/*
 * A serializable holder for one note and its reminder, with a plain getter and setter per field
 * and no checks. All fields are strings except remindDate, so every other unset field stays null.
 */
package com.torremex.b.app.modules.notepad.model.entity;

import java.io.Serializable;

/**
 * A follow-up note on a student or customer (api/record/recordList), with its optional reminder.
 */
public class NotepadRecordEntity implements Serializable {
    private String recordId;
    private String reFollowUserId;
    private String reFollowUserName;
    private String contactWay;
    private String remarks;
    /**
     * Kept as received text while remindDate is a number, so the two dates need different handling
     * when shown.
     */
    private String createDate;
    /**
     * A primitive long, so an unset reminder reads as 0 and cannot be told from a zero value; the
     * save request keeps its remindDate as a string instead.
     */
    private long remindDate;
    private String remindText;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getReFollowUserId() {
        return reFollowUserId;
    }

    public void setReFollowUserId(String reFollowUserId) {
        this.reFollowUserId = reFollowUserId;
    }

    public String getReFollowUserName() {
        return reFollowUserName;
    }

    public void setReFollowUserName(String reFollowUserName) {
        this.reFollowUserName = reFollowUserName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(long remindDate) {
        this.remindDate = remindDate;
    }

    public String getRemindText() {
        return remindText;
    }

    public void setRemindText(String remindText) {
        this.remindText = remindText;
    }
}
