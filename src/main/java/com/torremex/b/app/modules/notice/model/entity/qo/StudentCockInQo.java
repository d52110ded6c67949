/*
 * Request holder for a schedule id and a list of student ids.
 */
package com.torremex.b.app.modules.notice.model.entity.qo;

import java.util.ArrayList;
import java.util.List;

public class StudentCockInQo {
    private String scheduleId;
    private List<String> studentIdList;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Creates an empty list on first read, so callers can add ids without a null check; a list
     * passed to the setter replaces it, and a null one is replaced again on the next read.
     */
    public List<String> getStudentIdList() {
        if (studentIdList == null){
            studentIdList = new ArrayList<>();
        }
        return studentIdList;
    }

    public void setStudentIdList(List<String> studentIdList) {
        this.studentIdList = studentIdList;
    }

}
