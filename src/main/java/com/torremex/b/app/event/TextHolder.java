/*
 * Holds a text string behind a chainable setter and a null-safe getter.
 */
package com.torremex.b.app.event;

public class TextHolder {

    private String text;

    public String getText() {
        // A null text reads back as an empty string, so callers need no null check.
        return text==null?"":text;
    }

    /**
     * Returns this, so a holder can be created and filled in one chained expression.
     */
    public TextHolder setText(String text) {
        this.text = text;
        return this;
    }

}
