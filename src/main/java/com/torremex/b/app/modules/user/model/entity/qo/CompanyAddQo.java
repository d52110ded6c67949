/*
 * Mutable request holder for creating, editing or deleting a store and its manager. All eleven
 * fields are strings, stored and returned unchanged with no validation, so which fields each
 * action requires is not decided here.
 */
package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Adds, edits or deletes a store of an institution, with its manager; twiceSure and smsCode confirm a manager phone that is in use already.
 */
public class CompanyAddQo {
    private String officeId;
    /**
     * companyId and userId are null when never set; nothing here fills in or checks them.
     */
    private String companyId;
    private String companyName;
    private String remaks;
    private String userId;
    private String userName;
    private String userMobile;
    /**
     * Salary and royalty rate are sent as text, so values like "3000" or "12.5" go out exactly as
     * set, with no range or format check.
     */
    private String userBasicSalary;
    private String userRoyaltyRatePercent;
    /**
     * twiceSure and smsCode are plain strings with no link enforced between them or to userMobile,
     * and both stay null unless set.
     */
    private String twiceSure;
    private String smsCode;

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemaks() {
        return remaks;
    }

    public void setRemaks(String remaks) {
        this.remaks = remaks;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserBasicSalary() {
        return userBasicSalary;
    }

    public void setUserBasicSalary(String userBasicSalary) {
        this.userBasicSalary = userBasicSalary;
    }

    public String getUserRoyaltyRatePercent() {
        return userRoyaltyRatePercent;
    }

    public void setUserRoyaltyRatePercent(String userRoyaltyRatePercent) {
        this.userRoyaltyRatePercent = userRoyaltyRatePercent;
    }

    public String getTwiceSure() {
        return twiceSure;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
