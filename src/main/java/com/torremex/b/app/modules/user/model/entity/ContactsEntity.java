package com.torremex.b.app.modules.user.model.entity;

/**
 * One address book entry (a colleague or a teacher): name, phone and its "#-#=#=#-#"-joined details.
 */
public class ContactsEntity {
    private String name;
    private String mobile;
    private String objString;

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

    public String getObjString() {
        return objString;
    }

    public void setObjString(String objString) {
        this.objString = objString;
    }
}
