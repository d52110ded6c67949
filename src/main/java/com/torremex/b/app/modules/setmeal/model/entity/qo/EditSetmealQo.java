package com.torremex.b.app.modules.setmeal.model.entity.qo;

/**
 * Request body of api/card/editCard; a null totalFrequency or totalBuy means unlimited.
 */
public class EditSetmealQo extends AddSetmealQo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
