package com.torremex.b.app.event;

/**
 * Asks the customer form to reload its courses.
 */
public class CourseRefreshEvent {
}
