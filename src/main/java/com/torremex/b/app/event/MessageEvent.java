package com.torremex.b.app.event;

/**
 * A coded message; code 4 means a scheduled course was deleted.
 */
public class MessageEvent {
    private int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
