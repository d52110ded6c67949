/*
 * Carries a store id and a list of schedule ids; the list starts as an empty ArrayList, so ids can
 * be added through getScheduleIdList, which returns the stored list itself rather than a copy.
 */
package com.torremex.b.app.modules.timetable.model.entity.qo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body of api/schedule/kebiao/del: the scheduled lesson runs to delete.
 */
public class TimetableDelQo {
    private String companyId;
    private List<String> scheduleIdList = new ArrayList<>();

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<String> getScheduleIdList() {
        return scheduleIdList;
    }

    public void setScheduleIdList(List<String> scheduleIdList) {
        this.scheduleIdList = scheduleIdList;
    }
}
