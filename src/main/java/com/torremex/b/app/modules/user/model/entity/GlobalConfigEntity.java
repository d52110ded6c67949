/*
 * Holds an office's feature switches and its officeId. It is returned by checkGlobalConfig and
 * sent whole by saveGlobalConfig. Every switch is a String. UserHelper reads a feature as enabled
 * only when its flag equals "1" exactly. Plain getters and setters expose each field with no
 * checks.
 */
package com.torremex.b.app.modules.user.model.entity;

/**
 *  全局配置状态
 */

public class GlobalConfigEntity {

    /**
     * Null, empty or any value other than "1" reads as off in UserHelper. For example, chatFlag
     * "0" or null denies chat, while "1" allows it.
     */
    private String chatFlag;
    private String classVideoFlag;
    private String homeWorkFlag;
    private String leaveFlag;
    //机构ID
    private String officeId;

    /**
     * The remaining flags follow the same "1" means on rule, each read by its own UserHelper
     * check.
     */
    private String reserveFlag;

    private String noticeFlag;

    private String onlineCourseFlag;

    private String privateTeacherFlag;

    public String getChatFlag() {
        return this.chatFlag;
    }

    public void setChatFlag(String chatFlag) {
        this.chatFlag = chatFlag;
    }

    public String getClassVideoFlag() {
        return this.classVideoFlag;
    }

    public void setClassVideoFlag(String classVideoFlag) {
        this.classVideoFlag = classVideoFlag;
    }

    public String getHomeWorkFlag() {
        return this.homeWorkFlag;
    }

    public void setHomeWorkFlag(String homeWorkFlag) {
        this.homeWorkFlag = homeWorkFlag;
    }

    public String getLeaveFlag() {
        return this.leaveFlag;
    }

    public void setLeaveFlag(String leaveFlag) {
        this.leaveFlag = leaveFlag;
    }

    public String getOfficeId() {
        return this.officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getReserveFlag() {
        return reserveFlag;
    }

    public void setReserveFlag(String reserveFlag) {
        this.reserveFlag = reserveFlag;
    }

    public String getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(String noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getOnlineCourseFlag() {
        return onlineCourseFlag;
    }

    public void setOnlineCourseFlag(String onlineCourseFlag) {
        this.onlineCourseFlag = onlineCourseFlag;
    }

    public String getPrivateTeacherFlag() {
        return privateTeacherFlag;
    }

    public void setPrivateTeacherFlag(String privateTeacherFlag) {
        this.privateTeacherFlag = privateTeacherFlag;
    }
}
