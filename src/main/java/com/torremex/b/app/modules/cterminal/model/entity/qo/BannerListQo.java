package com.torremex.b.app.modules.cterminal.model.entity.qo;

/**
 * Request body of api/banner/list, the company's banners.
 */
public class BannerListQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
