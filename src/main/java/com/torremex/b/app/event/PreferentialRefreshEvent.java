package com.torremex.b.app.event;

/**
 * Posted after a discount offer was added, edited, enabled or deleted.
 */
public class PreferentialRefreshEvent {
}
