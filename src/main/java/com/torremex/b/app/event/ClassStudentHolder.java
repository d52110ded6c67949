/*
 * Carries either a map of student beans keyed by string together with a count, or a checked flag;
 * no setters exist, so values are fixed once built.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.student.model.entity.ClassStudentSelectListEntity.StudentListBean;

import java.util.Map;

public class ClassStudentHolder {

    private int count;
    private Map<String, StudentListBean> studentMap;
    private boolean checked;


    public ClassStudentHolder() {
    }

    public ClassStudentHolder(Map<String, StudentListBean> studentMap, int count) {
        this.count = count;
        this.studentMap = studentMap;
    }

    public ClassStudentHolder(boolean checked) {
        // The flag form fixes count at 2 and leaves studentMap null; the no-argument form leaves
        // count 0, checked false and the map null.
        this.count = 2;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public Map<String, StudentListBean> getStudentMap() {
        return studentMap;
    }

    public int getCount() {
        return count;
    }
}
