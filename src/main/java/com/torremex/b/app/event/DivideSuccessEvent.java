package com.torremex.b.app.event;

/**
 * Posted after students were divided into classes.
 */
public class DivideSuccessEvent {
}
