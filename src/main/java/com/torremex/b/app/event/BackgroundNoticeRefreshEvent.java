package com.torremex.b.app.event;

/**
 * Posted from outside the screens (such as a push message) when the unread counts may have
 * changed; the main screen reloads them off the main thread.
 */
public class BackgroundNoticeRefreshEvent {
}
