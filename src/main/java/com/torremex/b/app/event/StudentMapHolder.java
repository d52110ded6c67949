/*
 * Wraps a map of student list beans keyed by string; the field is package-private, so classes in
 * this package can read or replace it directly as well as through the getter.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.student.model.entity.StudentListEntity.StudentListBean;

import java.util.Map;

public class StudentMapHolder {

    Map<String, StudentListBean> studentMap;

    public Map<String, StudentListBean> getStudentMap() {
        return studentMap;
    }

    public StudentMapHolder(Map<String, StudentListBean> studentMap) {
        this.studentMap = studentMap;
    }

}
