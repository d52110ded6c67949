/*
 * Carries the single notice id that the single-notice delete request sends as its body.
 */
package com.torremex.b.app.modules.message.model.entity.qo;

import java.io.Serializable;

public class MessageDetailsDelQo implements Serializable {

    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
