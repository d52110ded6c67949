/*
 * Holds only the company id and stuGroupId for a delete-card request. Both are null until their
 * setters run, and no other data is carried.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 *  **************************************************************
 *   * 拟删除该学员的卡
 *   **************************************************************
 *   
 */

public class SetmealDelCardQo {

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
