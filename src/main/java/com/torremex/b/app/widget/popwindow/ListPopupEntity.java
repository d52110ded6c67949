package com.torremex.b.app.widget.popwindow;

import java.io.Serializable;

/**
 * One row of ListPopupWindow: an id, the name shown and whether the row is the selected one.
 */
public class ListPopupEntity implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public ListPopupEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The id the caller gave this row.
     */
    public String getId() {
        return id;
    }

    /**
     * The text shown for this row.
     */
    public String getName() {
        return name;
    }

    /**
     * Whether this row is checked as the current choice.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
