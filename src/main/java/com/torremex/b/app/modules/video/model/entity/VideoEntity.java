/*
 * Mutable holder for one video's id, name, image, URL, creator and creation date. All are strings
 * stored and returned unchanged, with no URL or date parsing.
 */
package com.torremex.b.app.modules.video.model.entity;

/**
 * A video from api/video/list.
 */
public class VideoEntity {
    private String id;
    private String name;
    private String image;
    private String url;
    /**
     * createBy and createByUserId are set separately, so nothing here keeps the creator's name in
     * step with the creator's id.
     */
    private String createBy;
    private String createByUserId;
    /**
     * createDate is kept as text, so ordering by it compares strings unless a caller parses it.
     */
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateByUserId() {
        return createByUserId;
    }

    public void setCreateByUserId(String createByUserId) {
        this.createByUserId = createByUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
