/*
 * Identifies a package card by id within a company. The only constructor takes the id, so the
 * class has no no-argument constructor. The companyId stays null until setCompanyId is called.
 */
package com.torremex.b.app.modules.setmeal.model.entity.qo;

/**
 * Request body of api/card/delCard: the package card to delete.
 */
public class DelSetmealQo {
    private String companyId;
    private String id;

    public DelSetmealQo(String id) {
        this.id = id;
    }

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
