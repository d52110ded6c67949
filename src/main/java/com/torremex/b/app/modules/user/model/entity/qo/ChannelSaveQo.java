package com.torremex.b.app.modules.user.model.entity.qo;

/**
 * Saves the Baidu push channel of this device for the signed-in user.
 */
public class ChannelSaveQo {
}
