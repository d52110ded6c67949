/*
 * Carries a company, one schedule with its date, and a list of user ids to add, in a plain mutable
 * bean whose accessors store and return fields unchanged.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

import java.util.List;

/**
 * Request body of api/course/chabansubmit: adds students to one scheduled lesson.
 */
public class AddCourseClassStudentQo {
    private String companyId;
    private String scheduDate;
    private String scheduleId;
    /**
     * Holds the caller's list by reference; nothing here removes duplicate ids or rejects an empty
     * or null list.
     */
    private List<String> userIdList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduDate() {
        return scheduDate;
    }

    public void setScheduDate(String scheduDate) {
        this.scheduDate = scheduDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
