package com.torremex.b.app.event;

/**
 * Posted after a student was edited, or with defaultValue after the student was deleted.
 */
public class StudentChangeEvent {
    public static final int defaultValue = 1;

    private int value;

    public StudentChangeEvent() {
    }

    public StudentChangeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
