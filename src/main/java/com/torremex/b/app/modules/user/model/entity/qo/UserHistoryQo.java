package com.torremex.b.app.modules.user.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Asks for one page of an employee's operation history of one type, optionally within a company.
 */
public class UserHistoryQo extends BaseQo {
    private String type;
    private String userId;
    private String companyId;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
