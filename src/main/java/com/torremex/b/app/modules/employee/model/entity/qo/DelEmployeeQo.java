/*
 * Request body for deleting employees, built by EmployeeAddPresenter.deleteEmployees and sent
 * through the model's delEmployee call.
 */
package com.torremex.b.app.modules.employee.model.entity.qo;

public class DelEmployeeQo {
    private String companyId;
    private String delHistory;// 是否删除历史
    /**
     * A single String holding the ids exactly as the caller passed them to the presenter.
     */
    private String employeeIds;

    public String getDelHistory() {
        return delHistory;
    }

    public void setDelHistory(String delHistory) {
        this.delHistory = delHistory;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeIds() {
        return employeeIds;
    }

    public void setEmployeeIds(String employeeIds) {
        this.employeeIds = employeeIds;
    }
}
