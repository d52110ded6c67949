/*
 * Query body for the list request: it adds a string on/off filter and a company id to the fields
 * of BaseQo, each with a plain getter and setter.
 */
package com.torremex.b.app.modules.preferential.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

public class PreferentialQo extends BaseQo {
    //是否启用
    private String isOn ;
    private String companyId;

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
