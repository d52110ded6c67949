package com.torremex.b.app.event;

/**
 * Asks a course editor to reload its classes after a class changed.
 */
public class ClassChangedEvent {
}
