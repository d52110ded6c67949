/*
 * Adds three filters (company, video kind and uploader) to the paging fields inherited from
 * BaseQo. The fields are plain strings, and nothing here validates them.
 */
package com.torremex.b.app.modules.video.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Paged request body of api/video/list: videos of one type, optionally only one uploader's.
 */
public class VideoPageQo extends BaseQo {
    private String companyId;
    private String status;
    /**
     * Left null when the list should not be narrowed to one uploader.
     */
    private String createBy;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
}
