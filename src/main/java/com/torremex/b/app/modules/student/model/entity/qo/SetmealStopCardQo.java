/*
 * Names a student's package card by stuGroupId within a company, and the period it is suspended.
 * All fields are Strings with plain accessors.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

/**
 * Request body of api/student/stopCard: the package card to suspend and the period of the
 * suspension.
 */
public class SetmealStopCardQo {
    private String companyId;
    /**
     * The card to suspend. Its id is a String, separate from any student or course id.
     */
    private String stuGroupId;
    /**
     * Both dates are Strings. Nothing here parses them or checks that startDate is not after
     * endDate.
     */
    private String startDate;
    private String endDate;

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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
