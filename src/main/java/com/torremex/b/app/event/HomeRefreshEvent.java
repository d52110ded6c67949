package com.torremex.b.app.event;

/**
 * Asks the home dashboard to reload.
 */
public class HomeRefreshEvent {
}
