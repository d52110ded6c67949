/*
 * Bean for saving a leave configuration: the same configId, configOn and leaveCount that
 * LeaveSettingEntity reads back, plus the companyId that owns them.
 */
package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * Request body of api/B/studentLeave/saveConfig: the changed student leave setting.
 */
public class LeaveSettingSaveQo {
    private String companyId;
    private String configId;
    private String configOn;
    /**
     * leaveCount stays a String, so a value that isn't a number is not rejected here; configOn is
     * likewise unchecked.
     */
    private String leaveCount;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getConfigOn() {
        return configOn;
    }

    public void setConfigOn(String configOn) {
        this.configOn = configOn;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(String leaveCount) {
        this.leaveCount = leaveCount;
    }
}
