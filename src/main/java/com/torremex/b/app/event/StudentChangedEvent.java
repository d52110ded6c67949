package com.torremex.b.app.event;

/**
 * Posted after a student changed, so student screens reload.
 */
public class StudentChangedEvent {
}
