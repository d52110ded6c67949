package com.torremex.b.app.modules.notepad.model.entity.qo;

/**
 * Request body of api/newuser/baoming/getUserList for the notepad: the students and customers of a company to write a note on.
 */
public class NotepadImportStudentQo {
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
