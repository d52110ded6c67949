/*
 * Carries one int code for recipient picking and, for the recipient case, whether all employees
 * are included, the class and user id strings and the sender's name; a listener reads the type
 * first to know which other fields hold values.
 */
package com.torremex.b.app.event;

/**
 * Notice recipient picking: types 1 and 2 switch the page, type 4 carries the recipients.
 */
public class EventMessage {
    private int type;
    private boolean allEmployee;
    private String classIds;
    private String userIds;
    private String senderName;

    /**
     * Sets only the type, so allEmployee stays false and the id and name fields stay null; a
     * message built this way carries no recipients.
     */
    public EventMessage(int type) {
        this.type = type;
    }

    /**
     * Always fixes the type at 4, so a recipient message needs no separate code argument; setType
     * can still change it afterwards.
     */
    public EventMessage(boolean allEmployee, String classIds, String userIds, String senderName) {
        this.type = 4;
        this.allEmployee = allEmployee;
        this.classIds = classIds;
        this.userIds = userIds;
        this.senderName = senderName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getAllEmployee() {
        return allEmployee;
    }

    public void setAllEmployee(boolean allEmployee) {
        this.allEmployee = allEmployee;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
