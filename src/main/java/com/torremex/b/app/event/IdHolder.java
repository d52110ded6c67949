/*
 * Wraps one int id; the no-argument constructor leaves it at 0.
 */
package com.torremex.b.app.event;

public class IdHolder {

    private int id;

    public IdHolder() {
    }

    public IdHolder(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
