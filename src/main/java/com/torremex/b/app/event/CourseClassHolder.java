/*
 * Pairs a course entity with an int class number, both fixed at construction and exposed through
 * getters without setters or checks.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.course.model.entity.CourseEntity;

public class CourseClassHolder {

    private CourseEntity course;
    private int classNumber;

    public CourseEntity getCourse() {
        return course;
    }

    public int getClassNumber() {
        return classNumber;
    }

    public CourseClassHolder(CourseEntity course, int classNumber) {
        this.course = course;
        this.classNumber = classNumber;
    }

}
