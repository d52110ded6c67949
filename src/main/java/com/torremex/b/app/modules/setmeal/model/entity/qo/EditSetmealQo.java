package com.torremex.b.app.modules.setmeal.model.entity.qo;

/**
 * Request body of api/card/editCard; a null totalFrequency or totalBuy means unlimited.
 */
public class EditSetmealQo {
    private String id;
    private String companyId;
    private String name;
    private String price;
    private String validDays;
    private String totalFrequency;
    private String totalBuy;
    private String courseType;
    private String packageType;
    private String remarks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getTotalFrequency() {
        return totalFrequency;
    }

    public void setTotalFrequency(String totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public String getTotalBuy() {
        return totalBuy;
    }

    public void setTotalBuy(String totalBuy) {
        this.totalBuy = totalBuy;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
