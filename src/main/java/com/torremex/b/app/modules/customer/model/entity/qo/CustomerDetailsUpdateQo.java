/*
 * Gathers the company, the customer ids and the editable details of one customer into a mutable
 * bean in which every field is a string with a plain getter and setter. The class sets no defaults
 * and checks nothing. The calling code decides which fields must be filled for a given request,
 * and any field left unset is null.
 */
package com.torremex.b.app.modules.customer.model.entity.qo;

/**
 * Request body of api/newuser/dengji and dengjiEdit: registers, edits or deletes a prospective customer.
 */
public class CustomerDetailsUpdateQo {
    private String companyId;
    /**
     * The bean carries two separate ids and keeps userId and dengjiUserId independent, without
     * requiring either.
     */
    private String userId;
    private String dengjiUserId;
    private String name;
    private String area;
    private String mobile;
    private String sex;
    /**
     * Age is a string, so the caller must format it and any reader that needs a number must parse
     * it.
     */
    private String age;
    private String dataFrom;
    /**
     * This field holds a single course id, not a list, so only one intended course fits.
     */
    private String intentCourseId;
    private String emergencyPhone;
    private String remarks;
    /**
     * twiceSure and smsCode are plain strings with no checks; the caller's flow decides whether
     * and when they must be set.
     */
    private String twiceSure;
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

    public String getDengjiUserId() {
        return dengjiUserId;
    }

    public void setDengjiUserId(String dengjiUserId) {
        this.dengjiUserId = dengjiUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getIntentCourseId() {
        return intentCourseId;
    }

    public void setIntentCourseId(String intentCourseId) {
        this.intentCourseId = intentCourseId;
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
