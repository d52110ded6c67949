/*
 * Request body for editing a student's setmeal card. It holds nine plain string fields with
 * getters and setters and has no parsing, defaults or validation, so dates and amounts travel in
 * whatever string form the caller set. SetmealEditPresenter sends it unchanged and passes the same
 * instance back to the view on success.
 */
package com.torremex.b.app.modules.setmeal.model.entity.qo;

/**
 * Unlike SetmealQo it does not extend BaseQo, so it carries only the fields declared here.
 */
public class StudentEditSetmealQo {
    private String courseType;
    private String endDate;
    private String cardTotalFrequency;
    private String totalPay;
    private String cardValidDays;
    /**
     * SetmealEditPresenter never fills this in, so it stays null unless the caller sets it.
     */
    private String companyId;
    private String endType;
    private String startDate;
    private String stuGroupId;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCardTotalFrequency() {
        return cardTotalFrequency;
    }

    public void setCardTotalFrequency(String cardTotalFrequency) {
        this.cardTotalFrequency = cardTotalFrequency;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getCardValidDays() {
        return cardValidDays;
    }

    public void setCardValidDays(String cardValidDays) {
        this.cardValidDays = cardValidDays;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEndType() {
        return endType;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStuGroupId() {
        return stuGroupId;
    }

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }
}
