/*
 * Declares a public mutable static int set to 1 and a private instance int starting at 0.
 */
package com.torremex.b.app.event;

public class FlagHolder {

    public static int defaultValue = 1;

    private int value = 0;

}
