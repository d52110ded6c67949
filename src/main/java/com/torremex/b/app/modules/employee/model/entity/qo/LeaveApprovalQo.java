/*
 * Bean naming one leave application within a company and the decision on it; all three fields are
 * Strings stored as given.
 */
package com.torremex.b.app.modules.employee.model.entity.qo;

/**
 * Request body of api/B/studentLeave/approveDoApply: approve ("1") or reject ("2") a leave.
 */
public class LeaveApprovalQo {
    private String companyId;
    private String leaveId;
    /**
     * status is not checked here, so any string that is set is passed on as is.
     */
    private String status;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
