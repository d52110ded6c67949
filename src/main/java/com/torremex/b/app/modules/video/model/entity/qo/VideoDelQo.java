/*
 * Names one video by its id together with the company it belongs to. Both are plain strings, set
 * and read without checks.
 */
package com.torremex.b.app.modules.video.model.entity.qo;

/**
 * Request body of api/video/del: the video to delete.
 */
public class VideoDelQo {
    private String companyId;
    private String id;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
