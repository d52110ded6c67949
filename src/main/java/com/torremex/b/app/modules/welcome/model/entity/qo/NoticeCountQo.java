package com.torremex.b.app.modules.welcome.model.entity.qo;

/**
 * Asks for the unread notice, birthday and leave counts of a store.
 */
public class NoticeCountQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
