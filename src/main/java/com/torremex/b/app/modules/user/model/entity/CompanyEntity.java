/*
 * Serializable data holder for one company row, with its master's contact and pay terms. Every
 * field is a String whose plain getter and setter store and return the value unchanged. Since
 * String is serializable, the whole object can go through Java serialization as is.
 */
package com.torremex.b.app.modules.user.model.entity;

import java.io.Serializable;

/**
 * A company of an office: its name, head count and master, plus the master's pay terms.
 */
public class CompanyEntity implements Serializable {
    private String companyId;
    private String name;
    /**
     * count is held as text, not a number, so any arithmetic on it needs parsing by the caller,
     * and a value never set is null.
     */
    private String count;
    private String userId;
    private String masterName;
    private String masterMobile;
    /**
     * Basic salary and royalty rate percent are also text with no numeric range or format
     * enforced, so for example "15" and "15%" are both stored exactly as given.
     */
    private String userBasicSalary;
    private String userRoyaltyRatePercent;
    private String remaks;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterMobile() {
        return masterMobile;
    }

    public void setMasterMobile(String masterMobile) {
        this.masterMobile = masterMobile;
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

    public String getRemaks() {
        return remaks;
    }

    public void setRemaks(String remaks) {
        this.remaks = remaks;
    }
}
