package com.torremex.b.app.event;

/**
 * Posted after the leave application lists were reloaded.
 */
public class LeaveApplyListRefreshedEvent {
}
