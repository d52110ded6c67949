package com.torremex.b.app.event;

/**
 * Asks the timetable form to reload.
 */
public class ReloadHolder {
}
