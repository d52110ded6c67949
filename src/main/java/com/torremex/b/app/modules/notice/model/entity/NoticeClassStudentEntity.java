/*
 * Stores a student's id, name and mobile next to two row flags, each through a plain getter and
 * setter.
 */
package com.torremex.b.app.modules.notice.model.entity;

/**
 * A student who can receive a notice (api/student/list2), with the row's checked and enabled state.
 */
public class NoticeClassStudentEntity {
    private String userId;
    private String name;
    private String mobile;
    /**
     * Both flags are primitives that default to false, so a new or freshly parsed row starts
     * unchecked and disabled unless the data or a setter says otherwise.
     */
    private boolean checked;
    private boolean enabled;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
