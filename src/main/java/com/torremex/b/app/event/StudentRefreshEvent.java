package com.torremex.b.app.event;

/**
 * Asks the student list to reload.
 */
public class StudentRefreshEvent {
}
