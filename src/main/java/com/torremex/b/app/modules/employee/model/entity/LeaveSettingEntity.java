/*
 * Plain holder for a leave configuration as read back: an id, an on/off value and a count, all
 * kept as Strings with no parsing or checks.
 */
package com.torremex.b.app.modules.employee.model.entity;

/**
 * The student leave setting of api/B/studentLeave/getConfig: switch and allowed count.
 */
public class LeaveSettingEntity {
    private String configId;
    private String configOn;
    /**
     * leaveCount is text, so parse it before doing any arithmetic with it.
     */
    private String leaveCount;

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
