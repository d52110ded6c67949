/*
 * Plain holder for the company and the two bounds of a date range, all strings. The setters store
 * them and the getters return them, with no checks or conversion.
 */
package com.torremex.b.app.modules.video.model.entity.qo;

/**
 * Request body of api/rightTop/scheduleList, the scheduled courses between two dates.
 */
public class CourseListQo {
    private String companyId;
    /**
     * Nothing here checks that startDate comes before endDate or that either is set.
     */
    private String startDate;
    private String endDate;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
