/*
 * Query body for the setmeal and type-card list calls; it adds a string company id and a string
 * isOn value to whatever BaseQo carries.
 */
package com.torremex.b.app.modules.setmeal.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

public class SetmealQo extends BaseQo{

    private String companyId;
    private String  isOn;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }
}
