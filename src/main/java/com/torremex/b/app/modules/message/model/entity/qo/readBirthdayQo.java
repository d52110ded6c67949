package com.torremex.b.app.modules.message.model.entity.qo;

/**
 * Request body of api/notice/readBirthday: marks a company's birthday reminders as read.
 */
public class readBirthdayQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
