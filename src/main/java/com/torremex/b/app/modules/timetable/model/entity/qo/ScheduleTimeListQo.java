package com.torremex.b.app.modules.timetable.model.entity.qo;

/**
 * Request body of api/scheduleTime/list: the store whose lesson time ranges are listed.
 */
public class ScheduleTimeListQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
