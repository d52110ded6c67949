package com.torremex.b.app.modules.course.model.entity;

/**
 * A staff member who can be chosen as an approver of a class (api/course/queryApproverlist); status
 * "1" means already chosen.
 */
public class SelectApproverEntity {
    private String userId;
    private String name;
    private String roleCnNames;
    private String status;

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

    public String getRoleCnNames() {
        return roleCnNames;
    }

    public void setRoleCnNames(String roleCnNames) {
        this.roleCnNames = roleCnNames;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
