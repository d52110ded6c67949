package com.torremex.b.app.modules.clockin.model.entity.qo;

/**
 * Request body of api/daka/today/courseList: today's lessons of a company.
 */
public class ClockInCourseListQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
