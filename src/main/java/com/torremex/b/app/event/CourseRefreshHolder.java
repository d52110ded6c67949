package com.torremex.b.app.event;

/**
 * Asks the private course picker to reload its list.
 */
public class CourseRefreshHolder {
}
