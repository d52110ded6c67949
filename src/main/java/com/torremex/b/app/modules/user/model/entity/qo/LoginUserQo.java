/*
 * Mutable holder of the two log-in values. The setters store the phone and password as given, with
 * no trimming, format check or hashing here.
 */
package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Logs in with a phone number and password.
 */
public class LoginUserQo {
    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
