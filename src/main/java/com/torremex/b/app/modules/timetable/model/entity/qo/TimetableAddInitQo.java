package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/schedule/paike/init: the store whose classrooms and courses are loaded.
 */
public class TimetableAddInitQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
