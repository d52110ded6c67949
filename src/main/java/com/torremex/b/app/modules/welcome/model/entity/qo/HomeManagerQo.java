/*
 * Mutable holder of three string query parameters (company id, date type and the hasCount flag).
 * It has a no-argument constructor and plain getters and setters that store and return each value
 * without checks or defaults, so any field that is never set stays null.
 */
package com.torremex.b.app.modules.welcome.model.entity.qo;

public class HomeManagerQo {
    private String companyId;
    private String dateType;
    /**
     * 是否统计总条数
     */
    private String hasCount;

    public HomeManagerQo(){}

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getHasCount() {
        return hasCount;
    }

    public void setHasCount(String hasCount) {
        this.hasCount = hasCount;
    }
}
