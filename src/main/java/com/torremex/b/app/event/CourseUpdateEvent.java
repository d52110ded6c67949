package com.torremex.b.app.event;

/**
 * Asks the course list to reload.
 */
public class CourseUpdateEvent {
}
