/*
 * Identifies one lesson by schedule id and date within a company, with an optional name filter.
 * All fields are Strings with plain accessors.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/course/templist: the students who can join one lesson, optionally filtered by
 * name.
 */
public class ClassInsertStudentQo {
    private String companyId;
    private String scheduleId;
    /**
     * The date kept as text. Nothing here parses it or checks that it matches scheduleId.
     */
    private String scheduDate;
    /**
     * Leave null when no name filter is wanted.
     */
    private String name;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduDate() {
        return scheduDate;
    }

    public void setScheduDate(String scheduDate) {
        this.scheduDate = scheduDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
