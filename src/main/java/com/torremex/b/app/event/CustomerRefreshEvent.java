package com.torremex.b.app.event;

/**
 * Posted after a customer was added, edited or (with defaultValue) deleted.
 */
public class CustomerRefreshEvent {
    public static final int defaultValue = 1;

    private int value;

    public CustomerRefreshEvent() {
    }

    public CustomerRefreshEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
