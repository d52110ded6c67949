/*
 * Holds the three counters returned by the notice-count request, delivered to the view inside
 * ResultData through showNoticeCount.
 */
package com.torremex.b.app.modules.welcome.model.entity;

/**
 * 读取信息数量
 */
public class NoticeCountEntity {
    /**
     * 生日
     */
    private int birthCount;
    /**
     * 通知
     */
    private int noticeCount;
    /**
     * 离校
     */
    private int leaveCount;

    /**
     * These are primitive ints, so a counter the response never sets reads 0 rather than null.
     */
    public int getBirthCount() {
        return birthCount;
    }

    public void setBirthCount(int birthCount) {
        this.birthCount = birthCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

}
