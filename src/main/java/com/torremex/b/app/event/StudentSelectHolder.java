/*
 * Carries either a student bean or a boxed selected flag, picked by constructor; whichever is not
 * given stays null, so getSelected can return null and unboxing it into a boolean would throw.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.student.model.entity.StudentEntity.StudentListBean;

public class StudentSelectHolder {

    private StudentListBean student;
    private Boolean selected;

    public StudentSelectHolder() {
    }

    public StudentSelectHolder(Boolean selected) {
        this.selected = selected;
    }

    public StudentSelectHolder(StudentListBean student) {
        this.student = student;
    }

    public StudentListBean getStudent() {
        return student;
    }

    public Boolean getSelected() {
        return selected;
    }
}
