/*
 * Wraps one teacher list bean set at construction and returns that reference from its getter.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.teacher.model.entity.TeacherList2Entity.TeacherListBean;

public class TeacherHolder {

    private TeacherListBean teacher;

    public TeacherHolder(TeacherListBean teacher) {
        this.teacher = teacher;
    }

    public TeacherListBean getTeacher() {
        return teacher;
    }
}
