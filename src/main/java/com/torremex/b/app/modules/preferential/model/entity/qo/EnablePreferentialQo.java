/*
 * Holds a company, an offer id and an on/off flag for a discount offer. Each is a String with
 * plain accessors.
 */
package com.torremex.b.app.modules.preferential.model.entity.qo;

/**
 * Request body of api/card/enableDis: turn a discount offer on ("1") or off ("0").
 */
public class EnablePreferentialQo {
    private String companyId;
    private String id;
    /**
     * A String flag, not a boolean. Nothing here limits it to the two documented values, and it
     * stays null until set.
     */
    private String isOn;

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

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }
}
