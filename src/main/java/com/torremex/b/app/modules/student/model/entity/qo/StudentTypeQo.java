package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/student/list3: the store's students of one type.
 */
public class StudentTypeQo {
    private String companyId;
    private String type;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
