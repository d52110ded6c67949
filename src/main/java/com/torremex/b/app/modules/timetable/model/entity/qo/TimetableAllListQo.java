package com.torremex.b.app.modules.timetable.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/schedule/allList: one page of the store's scheduled lesson runs.
 */
public class TimetableAllListQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
