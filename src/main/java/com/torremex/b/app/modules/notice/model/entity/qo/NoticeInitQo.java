package com.torremex.b.app.modules.notice.model.entity.qo;

/**
 * Request body of api/notice/init: the classes and employees of a company that can receive a notice.
 */
public class NoticeInitQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
