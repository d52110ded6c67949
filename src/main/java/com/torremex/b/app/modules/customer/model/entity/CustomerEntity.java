/*
 * Holds the user id, name, mobile number and remarks of one customer row, all as strings read and
 * written through plain accessors.
 */
package com.torremex.b.app.modules.customer.model.entity;

/**
 * A registered prospective customer in the customer list (api/newuser/dengjiUserList).
 */
public class CustomerEntity {
    private String userId;
    private String name;
    /**
     * The number is kept as text, so leading zeros or a country prefix survive unchanged, and no
     * format is checked.
     */
    private String mobile;
    private String remarks;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
