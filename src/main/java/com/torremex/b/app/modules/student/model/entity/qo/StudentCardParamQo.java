/*
 * Holds the company id and stuGroupId used as parameters for a student card lookup. It has the
 * same two fields as SetmealDelCardQo but is a separate type.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 获取学员卡操作的参数
 *   **************************************************************
 *   
 */

public class StudentCardParamQo {

    private String companyId;

    private String stuGroupId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }
}
