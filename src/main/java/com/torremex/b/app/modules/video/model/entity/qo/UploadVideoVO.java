/*
 * Carries one uploaded video's record as plain strings. VideoAddActivity.upload fills it only
 * after the files reach cloud storage, then sends it. No field is checked or converted here.
 */
package com.torremex.b.app.modules.video.model.entity.qo;

/**
 * Request body of api/rightTop/upload/video, an uploaded video's details.
 */
public class UploadVideoVO {
    /**
     * Read in VideoAddActivity from the "COMPANY_ID" preference at upload time.
     */
    private String companyId;
    private String name;
    /**
     * A storage key, not a full address: "/videos/" + stamp + ".mp4", as VideoAddActivity builds
     * it.
     */
    private String url;
    /**
     * The cover's storage key, "/images/" + stamp + ".jpg", or null when no cover was chosen.
     */
    private String image;
    /**
     * The kind of video as a decimal string built by String.valueOf from VideoAddActivity's
     * constants: "1" public, "2" internal, "3" classroom.
     */
    private String status;
    /**
     * For a classroom video: the lesson it was recorded in, and that lesson's date.
     */
    private String scheduleId;
    private String scheduleDate;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
}
