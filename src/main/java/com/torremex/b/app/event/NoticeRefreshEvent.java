package com.torremex.b.app.event;

/**
 * Posted when the unread notice, birthday and leave counts may have changed; the main screen
 * reloads them on the main thread.
 */
public class NoticeRefreshEvent {
}
