/*
 * Carries the fields for creating an employee and is sent as the request body of
 * EmployeeApi.addEmployee. All values, salary and percentage included, are Strings passed through
 * without validation. EmployeeAddPresenter hands this same instance back to its view when the
 * server answers with error code 103, so the view can reuse what was entered.
 */
package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * @desc 添加员工参数
 */
public class AddEmployeeQo {

    private String area;// 地址
    private String basicSalary;// 基础工资
    /**
     * Set by the caller. Nothing here reads it from stored preferences, unlike the company id in
     * DelEmployeeQo, which the presenter fills itself.
     */
    private String companyId;// 公司id
    private String emergencyPhone;// 紧急联系人电话
    private String mobile;// 手机号
    private String name;// 姓名
    private String remarks;// 备注
    /**
     * Kept as a String, so any percent formatting is the caller's job; the server receives exactly
     * what is set.
     */
    private String royaltyRatePercent;// 提成百分比
    private String workType;// 工作类型

    private String birthday; //  生日
    private String sex; // 性别

    /**
     * Stays null unless set, so a first submission carries no value here.
     */
    private String twiceSure;// 二次确定

    /**
     * Null unless the caller sets it; this class neither requests nor checks the code.
     */
    private String smsCode; // 短信验证码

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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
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

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
