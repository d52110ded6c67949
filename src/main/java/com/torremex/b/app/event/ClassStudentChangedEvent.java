package com.torremex.b.app.event;

/**
 * Posted after the students of a class were changed.
 */
public class ClassStudentChangedEvent {
}
