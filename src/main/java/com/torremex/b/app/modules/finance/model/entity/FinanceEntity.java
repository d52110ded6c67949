/*
 * Holds the finance figures a query returns, every one as a String, and is Serializable. Fields
 * come in month, year and previous-month forms. Getters for the six previous-month fields give "0"
 * when the stored value is null, while the other twelve getters return whatever was stored, null
 * included. Setters store their argument as given, so null can be set and read back as "0" on
 * those six.
 */
package com.torremex.b.app.modules.finance.model.entity;

import java.io.Serializable;

public class FinanceEntity implements Serializable {
    /**
     * Values stay as text, with no parsing or number check here, so any format the source sends is
     * kept and callers doing arithmetic must parse them.
     */
    private String dixinMonth;
    private String dixinYear;
    private String keshifeiMonth;
    private String keshifeiYear;
    private String lastDixinMonth;
    private String lastKeshifeiMonth;
    private String lastLiRunMonth;
    private String lastMonthIncome;
    private String lastMonthReallyIncome;
    private String lastTichengMonth;
    private String liRunMonth;
    private String liRunYear;
    private String monthIncome;
    private String monthReallyIncome;
    private String tichengMonth;
    private String tichengYear;
    private String yearIncome;
    private String yearReallyIncome;

    /**
     * Plain getters like this one return null when the field was never set, so display code must
     * handle null for the twelve fields without a default.
     */
    public String getDixinMonth() {
        return dixinMonth;
    }

    public void setDixinMonth(String dixinMonth) {
        this.dixinMonth = dixinMonth;
    }

    public String getDixinYear() {
        return dixinYear;
    }

    public void setDixinYear(String dixinYear) {
        this.dixinYear = dixinYear;
    }

    public String getKeshifeiMonth() {
        return keshifeiMonth;
    }

    public void setKeshifeiMonth(String keshifeiMonth) {
        this.keshifeiMonth = keshifeiMonth;
    }

    public String getKeshifeiYear() {
        return keshifeiYear;
    }

    public void setKeshifeiYear(String keshifeiYear) {
        this.keshifeiYear = keshifeiYear;
    }

    public String getLiRunMonth() {
        return liRunMonth;
    }

    public void setLiRunMonth(String liRunMonth) {
        this.liRunMonth = liRunMonth;
    }

    public String getLiRunYear() {
        return liRunYear;
    }

    public void setLiRunYear(String liRunYear) {
        this.liRunYear = liRunYear;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getMonthReallyIncome() {
        return monthReallyIncome;
    }

    public void setMonthReallyIncome(String monthReallyIncome) {
        this.monthReallyIncome = monthReallyIncome;
    }

    public String getTichengMonth() {
        return tichengMonth;
    }

    public void setTichengMonth(String tichengMonth) {
        this.tichengMonth = tichengMonth;
    }

    public String getTichengYear() {
        return tichengYear;
    }

    public void setTichengYear(String tichengYear) {
        this.tichengYear = tichengYear;
    }

    public String getYearIncome() {
        return yearIncome;
    }

    public void setYearIncome(String yearIncome) {
        this.yearIncome = yearIncome;
    }

    public String getYearReallyIncome() {
        return yearReallyIncome;
    }

    public void setYearReallyIncome(String yearReallyIncome) {
        this.yearReallyIncome = yearReallyIncome;
    }

    // 上月数据为空时显示 "0"
    public String getLastDixinMonth() {
        // Only null is replaced: a stored null yields "0", while a stored "1500" yields "1500"
        // unchanged.
        return lastDixinMonth == null ? "0" : lastDixinMonth;
    }

    /**
     * Stores the value as passed; the "0" default is applied on read, not here, so the field
     * itself can still hold null.
     */
    public void setLastDixinMonth(String lastDixinMonth) {
        this.lastDixinMonth = lastDixinMonth;
    }

    public String getLastKeshifeiMonth() {
        return lastKeshifeiMonth == null ? "0" : lastKeshifeiMonth;
    }

    public void setLastKeshifeiMonth(String lastKeshifeiMonth) {
        this.lastKeshifeiMonth = lastKeshifeiMonth;
    }

    public String getLastLiRunMonth() {
        return lastLiRunMonth == null ? "0" : lastLiRunMonth;
    }

    public void setLastLiRunMonth(String lastLiRunMonth) {
        this.lastLiRunMonth = lastLiRunMonth;
    }

    /**
     * Same null-to-"0" rule. For example, with neither income field set, getMonthIncome returns
     * null but getLastMonthIncome returns "0", so the two getters are not interchangeable null
     * checks.
     */
    public String getLastMonthIncome() {
        return lastMonthIncome == null ? "0" : lastMonthIncome;
    }

    public void setLastMonthIncome(String lastMonthIncome) {
        this.lastMonthIncome = lastMonthIncome;
    }

    public String getLastMonthReallyIncome() {
        return lastMonthReallyIncome == null ? "0" : lastMonthReallyIncome;
    }

    public void setLastMonthReallyIncome(String lastMonthReallyIncome) {
        this.lastMonthReallyIncome = lastMonthReallyIncome;
    }

    public String getLastTichengMonth() {
        return lastTichengMonth == null ? "0" : lastTichengMonth;
    }

    public void setLastTichengMonth(String lastTichengMonth) {
        this.lastTichengMonth = lastTichengMonth;
    }
}
