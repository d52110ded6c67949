package com.torremex.b.app.event;

/**
 * Asks the enrolment screens to close.
 */
public class FinishPageHolder {
}
