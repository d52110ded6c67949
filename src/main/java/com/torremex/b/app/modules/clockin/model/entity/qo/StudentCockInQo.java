/*
 * Request body for clocking selected students into one schedule, holding the schedule id, the
 * student ids and the company id.
 */
package com.torremex.b.app.modules.clockin.model.entity.qo;

import java.util.ArrayList;
import java.util.List;

public class StudentCockInQo {
    private String scheduleId;      //排课编号
    private List<String> studentIdList; //学员编号
    private String companyId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Creates and stores an empty list on first access, so callers can add ids directly and size()
     * returns 0, not an exception, when nothing was set.
     */
    public List<String> getStudentIdList() {
        if (studentIdList == null) {
            studentIdList = new ArrayList<>();
        }
        return studentIdList;
    }

    public void setStudentIdList(List<String> studentIdList) {
        this.studentIdList = studentIdList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
