package com.torremex.b.app.event;

/**
 * Posted after a student's package card changed.
 */
public class StudentCardChangedEvent {
}
