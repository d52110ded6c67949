package com.torremex.b.app.modules.welcome.model.entity.qo;

/**
 * Asks for the newest app version of a type ("1": this app).
 */
public class AppVersionQo {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
