/*
 * Pairs a student's id, name and mobile with two row flags. Both flags are booleans, so a new
 * object is unselected and disabled until code sets them.
 */
package com.torremex.b.app.modules.clockin.model.entity;

/**
 * A student of one class in today's clock-in list (api/daka/studentList), with the row's selected and enabled state.
 */
public class ClockInClassStudentEntity {
    private String studentId;
    private String name;
    private String mobile;
    /**
     * Selection and enablement are separate fields, so a row can be selected whatever its enabled
     * state.
     */
    private boolean selected;
    private boolean enabled;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
