package com.torremex.b.app.modules.finance.model.entity.qo;

/**
 * Request body of api/financial/query, the finance summary of a company or office.
 */
public class FinanceQo {
    private String companyId;
    private String officeId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
}
