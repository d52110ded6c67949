package com.torremex.b.app.event;

/**
 * Posted when the message tab's unread counts may have changed. It is a NoticeRefreshEvent, so
 * the main screen, which listens for those, reloads the counts.
 */
public class MessageRefreshEvent extends NoticeRefreshEvent {
}
