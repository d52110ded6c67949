/*
 * Mutable holder of the phone, the SMS code and the new password entered twice, each stored and
 * returned unchanged.
 */
package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Sets a new password, proven by the SMS code sent to the phone.
 */
public class ResetpwdQo {
    private String mobile;
    private String code;
    private String password;
    /**
     * password and password2 are not compared here, and code is not checked against any format, so
     * both equality and validity are left to the caller.
     */
    private String password2;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }
}
