package com.torremex.b.app.event;

/**
 * Asks the course editor to reload the package card types.
 */
public class TypeCardChangedEvent {
}
