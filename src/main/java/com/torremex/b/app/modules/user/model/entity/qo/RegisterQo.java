/*
 * Mutable holder of the five registration values, each stored and returned unchanged by its setter
 * and getter.
 */
package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Registers a new institution's admin: phone, SMS code, password twice and the invitation code.
 */
public class RegisterQo {
    private String mobile;
    private String smsCode;
    private String password;
    /**
     * password2 is kept separately from password, and nothing here compares the two, so a mismatch
     * is only caught by whoever checks them.
     */
    private String password2;
    /**
     * invitationCode is an unchecked string that stays null if never set.
     */
    private String invitationCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
