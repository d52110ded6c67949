/*
 * Carries one int value, 0 unless passed in; the public mutable static defaultValue starts at 1.
 */
package com.torremex.b.app.event;

public class IntValueHolderC {

    public static int defaultValue = 1;

    private int value = 0;

    public IntValueHolderC() {
    }

    public IntValueHolderC(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
