package com.torremex.b.app.modules.course.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/course/list: one page of the store's courses.
 */
public class CourseQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
