package com.torremex.b.app.modules.cterminal.model.entity.qo;

/**
 * Request body of api/banner/del: the banner to delete.
 */
public class BannerDelQo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
