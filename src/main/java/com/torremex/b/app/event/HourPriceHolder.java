package com.torremex.b.app.event;

/**
 * The hour price and advanced ("1") tiered fee settings of a scheduled course.
 */
public class HourPriceHolder extends HourPriceEvent {
}
