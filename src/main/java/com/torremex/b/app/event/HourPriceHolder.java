package com.torremex.b.app.event;

/**
 * The hour price and advanced ("1") tiered fee settings of a scheduled course.
 */
public class HourPriceHolder {
    private String hourPrice;
    private String advanced;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;

    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public String getIncrementFee() {
        return incrementFee;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public String getIncrementMax() {
        return incrementMax;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }
}
