package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Sends the text of a user's feedback.
 */
public class FeedbackQo {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
