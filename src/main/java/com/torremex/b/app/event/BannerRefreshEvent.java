package com.torremex.b.app.event;

/**
 * Posted after a banner was added or edited.
 */
public class BannerRefreshEvent {
}
