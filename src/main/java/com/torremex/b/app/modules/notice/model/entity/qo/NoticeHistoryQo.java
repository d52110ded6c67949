package com.torremex.b.app.modules.notice.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/notice/historyList: one page of the notices sent in a company.
 */
public class NoticeHistoryQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
