package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * Request body of api/B/studentLeave/getConfig, the company's student leave setting.
 */
public class LeaveSettingQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
