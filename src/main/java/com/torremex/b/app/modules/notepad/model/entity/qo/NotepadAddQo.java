/*
 * A flat request holder of seven string fields with plain accessors; nothing is validated or
 * defaulted, so any field left unset stays null.
 */
package com.torremex.b.app.modules.notepad.model.entity.qo;

/**
 * Request body of api/record/addRecord: adds a follow-up note, or updates the one whose id is set.
 */
public class NotepadAddQo {
    private String id;
    private String companyId;
    private String userId;
    private String contactWay;
    private String remarks;
    /**
     * Text here but a long in NotepadRecordEntity, so a loaded reminder must be converted before
     * it is sent, e.g. String.valueOf(1500L) gives "1500".
     */
    private String remindDate;
    /**
     * Set independently of remindDate; nothing here checks that both or neither are given.
     */
    private String remindText;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getRemindText() {
        return remindText;
    }

    public void setRemindText(String remindText) {
        this.remindText = remindText;
    }
}
