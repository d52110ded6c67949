package com.torremex.b.app.modules.teacher.model.entity;

import com.torremex.b.app.modules.course.model.entity.CouseClassEntity;

import java.util.List;

/**
 * A course a teacher can be given (api/course/list) with its classes; selected marks the courses
 * picked for the teacher.
 */
public class CourseEntity {
    private String id;
    private String name;
    private List<CouseClassEntity> classList;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouseClassEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<CouseClassEntity> classList) {
        this.classList = classList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
