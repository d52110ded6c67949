package com.torremex.b.app.event;

/**
 * Posted when the user's own information should be reloaded.
 */
public class UserInfoUpdateEvent {
}
