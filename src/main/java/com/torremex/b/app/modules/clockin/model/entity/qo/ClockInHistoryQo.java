package com.torremex.b.app.modules.clockin.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/daka/historyList: one page of a company's clock-in history.
 */
public class ClockInHistoryQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
