/*
 * Pairs a class and its company with a list of user ids, stored and returned through plain
 * accessors.
 */
package com.torremex.b.app.modules.course.model.entity.qo;

import java.util.List;

/**
 * Request body of api/course/saveClassApprover: the approvers chosen for a class.
 */
public class SaveApproverQo {
    private String companyId;
    private String classId;
    /**
     * The list is kept by reference, an empty list is passed through as given, and duplicates are
     * not removed here.
     */
    private List<String> userIdList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
