package com.torremex.b.app.event;

/**
 * Posted after a student's package card was edited.
 */
public class SetmealEditedEvent {
}
