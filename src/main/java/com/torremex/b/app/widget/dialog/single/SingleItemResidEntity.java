package com.torremex.b.app.widget.dialog.single;

import java.io.Serializable;

/**
 * One entry of NewSingleResidDialog: an id and the string resource whose text is shown for it.
 */
public class SingleItemResidEntity implements Serializable {
    private String id;
    private int resid;

    public SingleItemResidEntity() {
    }

    public SingleItemResidEntity(String id, int resid) {
        this.id = id;
        this.resid = resid;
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
     * The string resource id of the text shown for this entry.
     */
    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }
}
