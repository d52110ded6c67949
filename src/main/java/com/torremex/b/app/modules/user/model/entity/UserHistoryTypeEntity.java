package com.torremex.b.app.modules.user.model.entity;

/**
 * One kind of employee operation history, shown as a tab: its type code and its display name.
 */
public class UserHistoryTypeEntity {
    private String type;
    private String desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
