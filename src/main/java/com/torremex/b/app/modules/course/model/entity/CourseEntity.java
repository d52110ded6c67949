package com.torremex.b.app.modules.course.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A course of the store (api/course/list) with the classes it runs; passed to the course editor in
 * an Intent.
 */
public class CourseEntity implements Serializable {
    private String id;
    private String name;
    private List<CouseClassEntity> classList;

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
}
