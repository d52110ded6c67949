/*
 * Holds the company id, the stuGroupId and a refund value for a close-card request, all as strings
 * with plain getters and setters.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 拟对该学员的结卡申请
 *   **************************************************************
 *   
 */

public class SetmealCloseCardQo {

    private String companyId;
    /**
     * The refund is a String rather than a number; nothing here parses or range-checks it.
     */
    private String refund;
    private String stuGroupId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }
}
