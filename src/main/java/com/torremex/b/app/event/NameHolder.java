/*
 * Wraps one name string set at construction; the getter returns it unchanged, null included.
 */
package com.torremex.b.app.event;

public class NameHolder {

    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
