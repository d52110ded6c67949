package com.torremex.b.app.event;

/**
 * Posted after a course was added, edited or deleted.
 */
public class CourseChangedEvent {
}
