/*
 * Carries the values for a new discount offer. Each field is a String with a plain getter and
 * setter. No setter checks or converts its input, so a field that is never set stays null.
 */
package com.torremex.b.app.modules.preferential.model.entity.qo;

/**
 * Request body of api/card/addDis: a new discount offer.
 */
public class AddPreferentialQo {
    private String companyId;
    private String name;
    private String type;
    /**
     * Kept as text. Nothing here parses it, so a non-numeric value is held unchanged.
     */
    private String discountValue;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }
}
