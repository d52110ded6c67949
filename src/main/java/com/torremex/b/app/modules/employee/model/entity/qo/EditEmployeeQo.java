/*
 * Mutable bean carrying an edit of one employee record. The employee and company ids select the
 * record, and the other fields hold the new values. Every field is a String stored as given, with
 * no checks, trimming or defaults, so a field that is never set stays null.
 */
package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * Request body of api/employee/edit: an employee's changed details.
 */
public class EditEmployeeQo {
    /**
     * employeeId and companyId together pick the record; EmployeeDetailsQo uses the same pair to
     * read one.
     */
    private String employeeId;
    private String companyId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    /**
     * Birthday is free text, and nothing here fixes a date format.
     */
    private String birthday;
    private String emergencyPhone;
    /**
     * basicSalary and royaltyRatePercent are text, not numbers: whatever the caller writes goes
     * out unchanged. Parse and check them before any arithmetic; for example, a value of "abc" is
     * accepted here.
     */
    private String basicSalary;
    private String royaltyRatePercent;
    private String workType;
    /**
     * remarks has no length limit at this level.
     */
    private String remarks;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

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

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getBasicSalary() {
        return basicSalary;
    }

    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
