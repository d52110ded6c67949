/*
 * Starts with an empty, mutable scheduleIdList, so callers can add ids through the getter without
 * a null check. setScheduleIdList replaces the list object, and passing null there loses that.
 */
package com.torremex.b.app.modules.clockin.model.entity.qo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body of api/daka/mobileClock: clocks in a student found by mobile to the picked schedules.
 */
public class StudentMobileCockInQo {
    private List<String> scheduleIdList = new ArrayList<>();
    /**
     * createDate and mobile have the same names and types as in ClockInMobileQueryQo.
     */
    private String createDate;
    private String mobile;
    private String companyId;

    public List<String> getScheduleIdList() {
        return scheduleIdList;
    }

    public void setScheduleIdList(List<String> scheduleIdList) {
        this.scheduleIdList = scheduleIdList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
