package com.torremex.b.app.event;

/**
 * Posted after an enrolment or payment succeeded.
 */
public class EnrollSuccessHolder {
}
