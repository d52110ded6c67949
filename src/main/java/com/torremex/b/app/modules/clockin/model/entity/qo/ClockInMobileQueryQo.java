package com.torremex.b.app.modules.clockin.model.entity.qo;

/**
 * Request body of api/daka/mobileQuery: finds a student by mobile and their lessons on a date.
 */
public class ClockInMobileQueryQo {
    private String mobile;
    private String createDate;
    private String companyId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
