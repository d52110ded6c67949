/*
 * Mutable bean gathering everything for one enrollment: the student's personal details, the chosen
 * course, class, card and discount, the payment, and a few extra flags and codes. Many choices
 * come as a pair of an id or value and a text (courseId and courseName, payType and payTypeName,
 * birthday and birthdayStr, dataFrom and dataFromStr, and so on). Each half has its own setter,
 * and nothing here keeps the two halves in step. Being Serializable, the whole object can be
 * written out and read back as a unit, with all of its fields.
 */
package com.torremex.b.app.modules.enroll.model.entity.qo;

import java.io.Serializable;

/**
 * Request body of api/newuser/baomingAdd: enrolls a student with their details, course, class, package card, discount and payment; also shown on the success screen.
 */
public class EnrollAddQo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape. Adding,
     * removing or retyping any field changes it, and a copy serialized before such a change can no
     * longer be read back.
     */
    private String companyId;
    private String userId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    private String birthday;
    /**
     * birthdayStr sits beside birthday as a second text for the same date; neither is parsed or
     * checked against the other, so setting one leaves the other stale.
     */
    private String birthdayStr;
    private String emergencyPhone;
    private String remarks;
    private String courseId;
    /**
     * courseName, className, cardName and discountName are separate from their ids; updating an id
     * alone leaves the old name in place.
     */
    private String courseName;
    private String classId;
    private String className;
    private String cardId;
    private String cardName;
    private String discountId;
    private String discountName;
    /**
     * payType and payTypeName are two independent strings: changing the code through its setter
     * does not change the label.
     */
    private String payType;
    private String payTypeName;
    /**
     * totalPay is a String and is not computed here from the card price or the discount; it holds
     * exactly what the caller set, so any total must be worked out before it is set.
     */
    private String totalPay;
    /**
     * clockCount is also text, so convert it before counting with it.
     */
    private String clockCount;
    /**
     * startDate is free text, and this class sets no format for it.
     */
    private String startDate;
    /**
     * data is an untyped string that this class never interprets; dataFrom and dataFromStr follow
     * the same value-and-text pairing as the other fields.
     */
    private String data;
    private String dataFrom;
    private String dataFromStr;
    /**
     * twiceSure and smsCode are kept as plain strings, with no check of their content.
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

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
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

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getClockCount() {
        return clockCount;
    }

    public void setClockCount(String clockCount) {
        this.clockCount = clockCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getDataFromStr() {
        return dataFromStr;
    }

    public void setDataFromStr(String dataFromStr) {
        this.dataFromStr = dataFromStr;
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
