/*
 * Wraps a student bean with an int state; neither can be changed after construction.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.student.model.entity.StudentEntity.StudentListBean;

public class StudentHolder {

    private int state;
    private StudentListBean student;

    public StudentHolder() {
    }

    public StudentHolder(StudentListBean student) {
        // Supplying a student sets state to 2, while the no-argument form leaves state 0 and
        // student null, so a reader can tell the two apart.
        this.state = 2;
        this.student = student;
    }

    public StudentListBean getStudent() {
        return student;
    }

    public int getState() {
        return state;
    }
}
