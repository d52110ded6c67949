/*
 * Holds one tile's values, all set together by the constructor and changeable by the setters. id,
 * icon and title are ints, with icon and title used as Android resource ids that need a Context to
 * resolve. desc and permission are plain strings.
 */
package com.torremex.b.app.modules.workbench.model.entity;

/**
 * A tile of the workbench menu: the module id, icon and title resources, description and the
 * permission key that shows it.
 */
public class MenuItemEntity {
    private int id;
    private int icon;
    private int title;
    private String desc;
    /**
     * Compared as given: AuthenticationUtils.hasPermission tests exact membership in a HashSet, so
     * case and spacing must match the stored key.
     */
    private String permission;

    public MenuItemEntity(int id, int icon, int title, String desc, String permission) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.permission = permission;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
