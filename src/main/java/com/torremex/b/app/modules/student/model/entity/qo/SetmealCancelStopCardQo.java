/*
 * Holds the three string parameters for cancelling a stop-card request, which are a cancel date,
 * the company id and the stuGroupId; each is null until set.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 取消对该学员套餐的停卡申请
 *   **************************************************************
 *   
 */

public class SetmealCancelStopCardQo {

    /**
     * The date is kept as free text; no format is parsed or checked here.
     */
    private String cancelDate;
    private String companyId;
    private String stuGroupId;

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }
}
