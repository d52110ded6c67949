/*
 * Read model for the signed-in employee's profile, holding scalar profile and pay fields, a list
 * of positions and a list of log entries; each nested type is a plain holder too. Every setter
 * stores its argument unchanged and every getter returns it. The list getters hand back the same
 * list object, so a caller that edits a list changes shared state. Nothing here computes pay,
 * counts logs or checks values.
 */
package com.torremex.b.app.modules.user.model.entity;

import java.util.List;

/**
 * The signed-in employee's own profile, pay figures, positions and latest operation logs.
 */
public class MyUserInfoEntity {
    private String userId;
    private String name;
    private String mobile;
    private String workType;
    private String birthday;
    private String sex;
    /**
     * royaltyRatePercent and the nowMonth and nowYear figures are kept as strings, so a number
     * with or without decimals, or a blank value, all pass through unparsed.
     */
    private String royaltyRatePercent;
    private String nowMonthDX;
    private String nowMonthKsf;
    private String nowMonthTc;
    /**
     * nowMonthSalary is stored on its own. Nothing here adds up nowMonthDX, nowMonthKsf and
     * nowMonthTc to produce it, so any total comes from whoever sets it.
     */
    private String nowMonthSalary;
    private String nowYearSalary;
    private String emergencyPhone;
    private String remarks;
    /**
     * zwList is null when never set, and an empty list and null are distinct states that callers
     * iterating it must tell apart.
     */
    private List<ZwListBean> zwList;
    /**
     * logCount is a primitive int that defaults to 0 and is set independently of logList, so it
     * can differ from logList.size(). For example, logCount 12 with a list of 3 entries is a valid
     * state here.
     */
    private int logCount;
    private List<LogListBean> logList;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRoyaltyRatePercent() {
        return royaltyRatePercent;
    }

    public void setRoyaltyRatePercent(String royaltyRatePercent) {
        this.royaltyRatePercent = royaltyRatePercent;
    }

    public String getNowMonthDX() {
        return nowMonthDX;
    }

    public void setNowMonthDX(String nowMonthDX) {
        this.nowMonthDX = nowMonthDX;
    }

    public String getNowMonthKsf() {
        return nowMonthKsf;
    }

    public void setNowMonthKsf(String nowMonthKsf) {
        this.nowMonthKsf = nowMonthKsf;
    }

    public String getNowMonthTc() {
        return nowMonthTc;
    }

    public void setNowMonthTc(String nowMonthTc) {
        this.nowMonthTc = nowMonthTc;
    }

    public String getNowMonthSalary() {
        return nowMonthSalary;
    }

    public void setNowMonthSalary(String nowMonthSalary) {
        this.nowMonthSalary = nowMonthSalary;
    }

    public String getNowYearSalary() {
        return nowYearSalary;
    }

    public void setNowYearSalary(String nowYearSalary) {
        this.nowYearSalary = nowYearSalary;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ZwListBean> getZwList() {
        return zwList;
    }

    public void setZwList(List<ZwListBean> zwList) {
        this.zwList = zwList;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    /**
     * One position the employee holds.
     */
    public static class ZwListBean {
        /**
         * Each position entry carries just one string, zw, with no id.
         */
        private String zw;

        public String getZw() {
            return zw;
        }

        public void setZw(String zw) {
            this.zw = zw;
        }
    }

    /**
     * One recent operation log entry: what was done and when.
     */
    public static class LogListBean {
        private String content;
        /**
         * createDate is a string, so entries are neither parsed nor sorted by date here; list
         * order is the order in which they were set.
         */
        private String createDate;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
