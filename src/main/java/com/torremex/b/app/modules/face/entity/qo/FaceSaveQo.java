/*
 * Bean for storing a face for one user of a company; companyId, userId, face and type are Strings
 * passed through unchanged.
 */
package com.torremex.b.app.modules.face.entity.qo;

/**
 * Request body of api/face/save: stores a student's registered face image.
 */
public class FaceSaveQo {
    private String companyId;
    private String userId;
    private String face;
    private String type;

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

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        // face is a String, so the picture must already be encoded as text when it is set; this
        // class does no encoding or size check.
        this.face = face;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
