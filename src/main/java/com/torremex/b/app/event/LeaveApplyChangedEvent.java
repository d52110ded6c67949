package com.torremex.b.app.event;

/**
 * Posted after a leave application was approved or rejected.
 */
public class LeaveApplyChangedEvent {
}
