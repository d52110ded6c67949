package com.torremex.b.app.event;

/**
 * Asks the student details screen to reload.
 */
public class RefreshEvent {
}
