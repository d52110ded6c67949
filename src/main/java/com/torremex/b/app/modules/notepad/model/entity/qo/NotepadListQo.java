package com.torremex.b.app.modules.notepad.model.entity.qo;

import com.torremex.b.app.base.BaseQo;

/**
 * Request body of api/record/recordList: one page of a company's follow-up notes.
 */
public class NotepadListQo extends BaseQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
