/*
 * Carries the company, a name, a url and an hrefUrl for a new banner, all strings set and read
 * through plain accessors with no checks.
 */
package com.torremex.b.app.modules.cterminal.model.entity.qo;

/**
 * Request body of api/banner/add: a new banner image and its link.
 */
public class BannerAddQo {
    private String companyId;
    /**
     * Nothing here requires name, url or hrefUrl to be present, and any that are not set stay
     * null.
     */
    private String name;
    private String url;
    private String hrefUrl;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
