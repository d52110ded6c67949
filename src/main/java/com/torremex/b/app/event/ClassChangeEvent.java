package com.torremex.b.app.event;

/**
 * Posted after a class was changed, so class lists reload.
 */
public class ClassChangeEvent {
}
