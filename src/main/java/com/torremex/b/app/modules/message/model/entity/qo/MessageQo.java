package com.torremex.b.app.modules.message.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/notice/myList: one page of the user's messages, flag "3" for birthday reminders only.
 */
public class MessageQo extends BaseQo {
    private String companyId;
    private String flag;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
