/*
 * Holds one int value that starts at 0 and is read through its getter.
 */
package com.torremex.b.app.event;

public class CountHolder {

    private int value;

    public int getValue() {
        return value;
    }

}
