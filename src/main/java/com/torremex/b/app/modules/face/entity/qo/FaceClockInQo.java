package com.torremex.b.app.modules.face.entity.qo;

/**
 * Request body of api/face/clock: clocks in to a schedule the student whose face was scanned. The
 * face is the scanned picture (Base64); the server matches it against the faces saved with
 * api/face/save and answers with the student it found.
 */
public class FaceClockInQo {
    private String companyId;
    private String scheduleId;
    private String userId;
    private String face;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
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
        this.face = face;
    }
}
