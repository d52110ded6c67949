/*
 * Query body for the detail list. It adds company and sender ids to the paging fields inherited
 * from BaseQo, such as the page number set through setPageNo.
 */
package com.torremex.b.app.modules.message.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

public class UserMessageDetailsQo extends BaseQo {
    private String companyId;
    private String sendUserId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}
