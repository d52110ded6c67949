package com.torremex.b.app.event;

/**
 * Asks the enrolment success screen to close.
 */
public class FinishEvent {
}
