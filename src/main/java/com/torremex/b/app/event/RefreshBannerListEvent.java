package com.torremex.b.app.event;

/**
 * Asks the banner list to reload.
 */
public class RefreshBannerListEvent {
}
