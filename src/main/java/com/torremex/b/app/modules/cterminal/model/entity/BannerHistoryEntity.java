/*
 * Represents one tile in a multi-type list adapter. It exposes its itemType through the adapter
 * library's MultiItemEntity, alongside an id, a url and a selection flag.
 */
package com.torremex.b.app.modules.cterminal.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A past banner image from api/banner/historyList; item type 1 is the upload tile, 2 an image.
 */
public class BannerHistoryEntity implements MultiItemEntity {
    private String id;
    private String url;
    /**
     * Starts false and changes only through the setter; the class does not enforce that at most
     * one item is selected.
     */
    private boolean selected;
    /**
     * Defaults to 2, so each new instance has that type until setItemType changes it.
     */
    private int itemType = 2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
