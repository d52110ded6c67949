/*
 * Holds a banner's id, url and hrefUrl as strings. Because it is Serializable and has only String
 * fields, the whole object can go through Java serialization.
 */
package com.torremex.b.app.modules.cterminal.model.entity;

import java.io.Serializable;

/**
 * A banner shown in the customer app, as listed by api/banner/list.
 */
public class BannerEntity implements Serializable {
    private String id;
    private String url;
    private String hrefUrl;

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

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }
}
