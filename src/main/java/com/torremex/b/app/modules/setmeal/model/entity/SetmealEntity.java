/*
 * Holds one package card as read back from the card list. Every field except packageType is a
 * String. It implements Serializable, and every field is a String or an int, so a card can be
 * serialized whole. The accessors only store and return values and derive nothing.
 */
package com.torremex.b.app.modules.setmeal.model.entity;

import java.io.Serializable;

/**
 * A package card from api/card/cardlist; a null totalFrequency or totalBuy means unlimited.
 */
public class SetmealEntity implements Serializable {
    private String id;
    private String name;
    /**
     * Kept as text. Parse it before doing any arithmetic; nothing here checks the format.
     */
    private String price;
    private String validDays;
    /**
     * Null is the unlimited case, not zero. Check for null before parsing this field and totalBuy,
     * or parsing an unlimited card fails.
     */
    private String totalFrequency;
    private String totalBuy;
    private String courseType;
    /**
     * An int, so a card whose packageType was never set reads as 0, not null. It cannot show the
     * unset state the String fields can.
     */
    private int packageType;
    private String remarks;
    /**
     * A String flag. Compare it as text; there is no boolean form of it here.
     */
    private String isOn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getTotalFrequency() {
        return totalFrequency;
    }

    public void setTotalFrequency(String totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public String getTotalBuy() {
        return totalBuy;
    }

    public void setTotalBuy(String totalBuy) {
        this.totalBuy = totalBuy;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }
}
