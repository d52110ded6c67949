package com.torremex.b.app.event;

/**
 * Asks the student list to update.
 */
public class StudentListUpdateEvent {
}
