package com.torremex.b.app.modules.video.model.entity.qo;

/**
 * Request body of api/rightTop/weekList, the company's weeks.
 */
public class WeekQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
