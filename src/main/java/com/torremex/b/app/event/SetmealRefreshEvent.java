package com.torremex.b.app.event;

/**
 * Posted after a package card was added, edited or deleted.
 */
public class SetmealRefreshEvent {
}
