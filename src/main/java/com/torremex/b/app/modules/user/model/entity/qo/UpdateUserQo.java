package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Updates the signed-in user's profile; callers send only the new avatar URL.
 */
public class UpdateUserQo {
    private String userAvatar;

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
