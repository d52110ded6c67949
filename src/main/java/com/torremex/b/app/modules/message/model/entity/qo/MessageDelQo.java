/*
 * Holds the two ids sent by the batch-delete request: the company and the sender. MessagePresenter
 * fills both and leaves companyId null when none is stored.
 */
package com.torremex.b.app.modules.message.model.entity.qo;

import java.io.Serializable;

public class MessageDelQo implements Serializable {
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
