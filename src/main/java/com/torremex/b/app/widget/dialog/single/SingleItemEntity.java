package com.torremex.b.app.widget.dialog.single;

import java.io.Serializable;

/**
 * One entry of the single-choice dialogs: an id, the title shown for it and an optional object
 * the caller attaches (for example a course's class list).
 */
public class SingleItemEntity implements Serializable {
    private String id;
    private String title;
    private Object obj;

    public SingleItemEntity() {
    }

    public SingleItemEntity(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public SingleItemEntity(String id, String title, Object obj) {
        this.id = id;
        this.title = title;
        this.obj = obj;
    }

    /**
     * The id the caller gave this entry.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The text the dialogs show for this entry.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The object attached to this entry, or null.
     */
    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
