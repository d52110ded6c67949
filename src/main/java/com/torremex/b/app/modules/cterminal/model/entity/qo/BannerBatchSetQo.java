package com.torremex.b.app.modules.cterminal.model.entity.qo;

/**
 * Request body of api/banner/batchSet, which publishes the company's banners.
 */
public class BannerBatchSetQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
