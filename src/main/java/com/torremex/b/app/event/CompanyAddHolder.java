/*
 * Carries either an int code or a company-add query object, chosen by constructor; the field not
 * given keeps its default, code 0 or companyAdd null, beside two public mutable static ints.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.user.model.entity.qo.CompanyAddQo;

public class CompanyAddHolder {

    public static int defaultCode = 1;
    public static int defaultType = 2;

    private int code = 0;
    private CompanyAddQo companyAdd;

    public CompanyAddHolder() {
    }

    public CompanyAddHolder(int code) {
        this.code = code;
    }

    public CompanyAddHolder(CompanyAddQo companyAdd) {
        this.companyAdd = companyAdd;
    }

    public int getCode() {
        return code;
    }

    public CompanyAddQo getCompanyAdd() {
        return companyAdd;
    }

}
