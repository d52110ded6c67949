package com.torremex.b.app.modules.employee.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Paged request body of api/employee/list, the company's employees.
 */
public class EmployeeQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
