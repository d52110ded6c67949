package com.torremex.b.app.modules.welcome.model.entity;

import java.util.List;

/**
 * A menu entry of the scrolling menu: a title and drawable name, or a group holding other entries.
 */
public class MenuEntity {
    private String title;
    private String icon;
    private List<MenuEntity> groups;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<MenuEntity> getGroups() {
        return groups;
    }

    public void setGroups(List<MenuEntity> groups) {
        this.groups = groups;
    }
}
