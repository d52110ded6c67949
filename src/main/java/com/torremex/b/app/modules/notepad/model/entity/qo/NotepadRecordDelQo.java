package com.torremex.b.app.modules.notepad.model.entity.qo;

/**
 * Request body of api/record/delRecord: deletes one follow-up note of a company.
 */
public class NotepadRecordDelQo {
    private String id;
    private String companyId;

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
}
