/*
 * Wraps one classroom entity given at construction and hands the same reference back from its
 * getter; there is no setter to replace it.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.classroom.model.entity.ClassroomEntity;

public class ClassroomHolder {

    private ClassroomEntity classroom;

    public ClassroomHolder(ClassroomEntity classroom) {
        this.classroom = classroom;
    }

    public ClassroomEntity getClassroom() {
        return classroom;
    }

}
