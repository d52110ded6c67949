/*
 * Names one discount offer by id within a company. Both fields are Strings with plain accessors
 * and stay null until set.
 */
package com.torremex.b.app.modules.preferential.model.entity.qo;

/**
 * Request body of api/card/delDis: the discount offer to delete.
 */
public class DelPreferentialQo {
    private String companyId;
    private String id;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
