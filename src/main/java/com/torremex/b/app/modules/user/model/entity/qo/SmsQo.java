package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Asks the server to send an SMS code to a phone number in a country (area code).
 */
public class SmsQo {
    private String area;
    private String mobile;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
