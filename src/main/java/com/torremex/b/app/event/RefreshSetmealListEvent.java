package com.torremex.b.app.event;

/**
 * Asks the package card list to reload.
 */
public class RefreshSetmealListEvent {
}
