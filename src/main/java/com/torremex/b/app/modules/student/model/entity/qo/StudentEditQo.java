/*
 * Holds every field of a student, plus delete and confirmation fields. Each is a String with a
 * plain accessor and no checks. The same object serves the edit and delete calls. When the server
 * asks for confirmation, the same instance is filled with twiceSure and smsCode and sent again, so
 * the first-pass fields must be left as they were.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/student/edit and api/student/del: a student's new data, or the student to
 * delete; resent with twiceSure and smsCode when the server asks to confirm.
 */
public class StudentEditQo {
    private String companyId;
    private String userId;
    private String name;
    private String mobile;
    /**
     * Kept as text. Nothing here checks it.
     */
    private String area;
    /**
     * A String, not an enum. Any text is accepted.
     */
    private String sex;
    /**
     * A date kept as text. Nothing here parses it.
     */
    private String birthday;
    private String emergencyPhone;
    private String remarks;
    /**
     * A String flag used on delete. The bean gives it no meaning or default, so it stays null
     * until set.
     */
    private String delHistory;
    /**
     * Left null on the first call. It is set only when the request is sent again after the server
     * asks to confirm.
     */
    private String twiceSure;
    /**
     * The code for that confirmation. It is set together with twiceSure and is otherwise null.
     */
    private String smsCode;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getDelHistory() {
        return delHistory;
    }

    public void setDelHistory(String delHistory) {
        this.delHistory = delHistory;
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
