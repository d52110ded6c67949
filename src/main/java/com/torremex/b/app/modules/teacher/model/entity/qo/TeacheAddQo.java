/*
 * Carries everything the new-teacher form sends in one request: the store, personal details, pay
 * settings, the chosen course ids, private course entries and hour fee fields named as in
 * TeacherList2Entity.TeacherListBean. Every field starts null and holds only what its setter
 * stored; nothing here validates, converts or copies. The private course entries reuse
 * TeacherListEntity.PrivateCourseListBean, so a change to that nested class changes what this
 * request carries.
 */
package com.torremex.b.app.modules.teacher.model.entity.qo;

import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;

import java.util.List;

/**
 * Request body of api/b/teacher/add: a new teacher with courses, private courses and hour fees;
 * resent with twiceSure and smsCode when the server asks to confirm.
 */
public class TeacheAddQo {
    private String companyId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    private String birthday;
    private String basicSalary;
    private String emergencyPhone;
    private String remarks;
    /**
     * Kept as text with no percent-sign handling or range check, so whatever string is set is what
     * the request holds.
     */
    private String royaltyRatePercent;
    private String workType;
    /**
     * Ids of the courses to assign; an empty list and null stay distinct and are passed on as they
     * are.
     */
    private List<String> courseIdList;
    /**
     * Switch for private courses, held as a string; this class does not link it to
     * addPrivateCourseList, and each is set on its own.
     */
    private String privateCourseOpen;
    private List<TeacherListEntity.PrivateCourseListBean> addPrivateCourseList;
    private String hourPrice;
    private String advanced;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;
    /**
     * Both stay null until set, so a first request built without them carries neither; they are
     * filled in for the confirming resend.
     */
    private String twiceSure;
    private String smsCode;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getBasicSalary() {
        return basicSalary;
    }

    /**
     * Salary kept as text with no parsing; an empty string and null stay distinct.
     */
    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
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

    public String getRoyaltyRatePercent() {
        return royaltyRatePercent;
    }

    public void setRoyaltyRatePercent(String royaltyRatePercent) {
        this.royaltyRatePercent = royaltyRatePercent;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public List<String> getCourseIdList() {
        return courseIdList;
    }

    /**
     * Stores the caller's list itself, so edits to that list made before the request goes out
     * change the request too.
     */
    public void setCourseIdList(List<String> courseIdList) {
        this.courseIdList = courseIdList;
    }

    public String getPrivateCourseOpen() {
        return privateCourseOpen;
    }

    public void setPrivateCourseOpen(String privateCourseOpen) {
        this.privateCourseOpen = privateCourseOpen;
    }

    public List<TeacherListEntity.PrivateCourseListBean> getAddPrivateCourseList() {
        return addPrivateCourseList;
    }

    public void setAddPrivateCourseList(List<TeacherListEntity.PrivateCourseListBean> addPrivateCourseList) {
        this.addPrivateCourseList = addPrivateCourseList;
    }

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
