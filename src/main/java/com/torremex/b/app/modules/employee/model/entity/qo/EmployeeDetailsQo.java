/*
 * Bean holding the company and employee ids that select one employee; both are Strings stored
 * unchanged, and either one left unset stays null.
 */
package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * Request body of api/employee/detail and api/employee/myInfo: which employee to read.
 */
public class EmployeeDetailsQo {
    private String companyId;
    private String employeeId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
