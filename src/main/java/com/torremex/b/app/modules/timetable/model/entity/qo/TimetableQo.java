package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/schedule/kebiaoInit: the store whose timetable filters are loaded.
 */
public class TimetableQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
