/*
 * Request body for the teacher edit and delete calls in TeacherApi. It holds the editable teacher
 * fields as Strings, plus a list of course ids and two lists of private-course beans taken from
 * TeacherListEntity. The caller fills it through setters before passing it to editTeacher or
 * deleteTeacher. Nothing is defaulted or checked here, so any field left unset stays null, and the
 * caller decides which fields a given call needs.
 */
package com.torremex.b.app.modules.teacher.model.entity.qo;

import com.torremex.b.app.modules.teacher.model.entity.TeacherListEntity;

import java.util.List;

public class TeacheEditQo {

    /**
     * Most fields mirror TeacherListEntity, but this one is spelled birthday here and birthDay
     * there, so copying between the two needs that name mapped by hand. companyId, deleteSure and
     * delHistory have no counterpart in the entity.
     */
    private String advanced;
    private String area;
    private String basicSalary;
    private String birthday;
    private String companyId;
    /**
     * deleteSure and delHistory sit beside the edit fields because deleteTeacher sends this same
     * type.
     */
    private String deleteSure;
    private String delHistory;

    public String getDelHistory() {
        return delHistory;
    }

    public void setDelHistory(String delHistory) {
        this.delHistory = delHistory;
    }

    private String emergencyPhone;
    private String incrementFee;
    private String mobile;
    private String name;
    private String remarks;
    /**
     * No defaulting happens here. If this is filled from
     * TeacherListEntity.getRoyaltyRatePercent(), a null rate has already become "0". Likewise, a
     * missing basicSalary copied through its entity getter arrives as "0.00".
     */
    private String royaltyRatePercent;
    private String sex;
    private String teacherId;
    private String workType;
    /**
     * courseIdList holds plain course id strings, unlike the private-course lists below, which
     * carry whole beans.
     */
    private List<String> courseIdList;

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBasicSalary() {
        return basicSalary;
    }

    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeleteSure() {
        return deleteSure;
    }

    public void setDeleteSure(String deleteSure) {
        this.deleteSure = deleteSure;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getIncrementFee() {
        return incrementFee;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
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

    public void setCourseIdList(List<String> courseIdList) {
        this.courseIdList = courseIdList;
    }

    /**
     * classPersonNum, hourPrice and incrementMax are Strings in TeacherListEntity as well, so they
     * can be copied across without conversion.
     */
    private String classPersonNum;
    private String hourPrice;
    private String incrementMax;

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getIncrementMax() {
        return incrementMax;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }

    public String getPrivateCourseOpen() {
        return privateCourseOpen;
    }

    public void setPrivateCourseOpen(String privateCourseOpen) {
        this.privateCourseOpen = privateCourseOpen;
    }

    private String privateCourseOpen;

    /**
     * New and changed private courses travel in separate lists of the same bean type, so the
     * caller decides which list each bean goes into. Each bean also carries its own isEdit flag.
     */
    private List<TeacherListEntity.PrivateCourseListBean> addPrivateCourseList;
    private List<TeacherListEntity.PrivateCourseListBean> editPrivateCourseList;

    /**
     * Both list getters hand back the stored list itself, so appending to the result changes what
     * this object holds.
     */
    public List<TeacherListEntity.PrivateCourseListBean> getAddPrivateCourseList() {
        return addPrivateCourseList;
    }

    public void setAddPrivateCourseList(List<TeacherListEntity.PrivateCourseListBean> addPrivateCourseList) {
        this.addPrivateCourseList = addPrivateCourseList;
    }

    public List<TeacherListEntity.PrivateCourseListBean> getEditPrivateCourseList() {
        return editPrivateCourseList;
    }

    public void setEditPrivateCourseList(List<TeacherListEntity.PrivateCourseListBean>  editPrivateCourseList) {
        this.editPrivateCourseList = editPrivateCourseList;
    }
}
