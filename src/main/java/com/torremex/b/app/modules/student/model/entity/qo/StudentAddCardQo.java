package com.torremex.b.app.modules.student.model.entity.qo;

import java.io.Serializable;

/**
 * Request body of api/student/addCard: gives a student a package card, either one of the store's
 * cards (cardId) or a card made up on the spot (price, course type, class hours, validity).
 */
public class StudentAddCardQo implements Serializable {
    private String cardId;
    private String userId;
    private String companyId;
    private String price;
    private String remarks;
    private String courseType;
    private String endType;
    private String validDays;
    private String startDate;
    private String totalFrequency;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalFrequency(String totalFrequency) {
        this.totalFrequency = totalFrequency;
    }
}
