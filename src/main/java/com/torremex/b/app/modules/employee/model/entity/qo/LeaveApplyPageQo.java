package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * Request body of api/B/studentLeave/list, the company's student leave applications.
 */
public class LeaveApplyPageQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
