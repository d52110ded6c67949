/*
 * Plain holder for a company id and a stop start and end date, all kept as strings; nothing here
 * parses or checks the dates, so their format and order are set by whoever fills it.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

public class TimetableStopQo {
    private String companyId;
    private String stopEndDate;
    private String stopStartDate;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStopEndDate() {
        return stopEndDate;
    }

    public void setStopEndDate(String stopEndDate) {
        this.stopEndDate = stopEndDate;
    }

    public String getStopStartDate() {
        return stopStartDate;
    }

    public void setStopStartDate(String stopStartDate) {
        this.stopStartDate = stopStartDate;
    }
}
