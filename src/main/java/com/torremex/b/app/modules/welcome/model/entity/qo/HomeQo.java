/*
 * Mutable holder of two string query parameters, company id and the hasCount flag, with plain
 * getters and setters that do no checks, so unset fields stay null.
 */
package com.torremex.b.app.modules.welcome.model.entity.qo;

public class HomeQo {
    private String companyId;
    private String hasCount;

    public HomeQo(){}

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHasCount() {
        return hasCount;
    }

    public void setHasCount(String hasCount) {
        this.hasCount = hasCount;
    }
}
