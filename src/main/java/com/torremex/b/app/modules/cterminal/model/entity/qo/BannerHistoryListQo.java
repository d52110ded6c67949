package com.torremex.b.app.modules.cterminal.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Paged request body of api/banner/historyList, the company's past banner images.
 */
public class BannerHistoryListQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
