/*
 * Wraps one course entity supplied at construction and returns that same reference from its
 * getter.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.course.model.entity.CourseEntity;

public class CourseHolder {

    private CourseEntity course;

    public CourseHolder(CourseEntity course) {
        this.course = course;
    }

    public CourseEntity getCourse() {
        return course;
    }
}
