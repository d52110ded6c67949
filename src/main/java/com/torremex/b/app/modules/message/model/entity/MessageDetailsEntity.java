/*
 * A plain holder for one message: each field is a string read and written through a getter and
 * setter, with no checks, defaults or conversion, so unset fields stay null.
 */
package com.torremex.b.app.modules.message.model.entity;

/**
 * One message of a sender's thread (api/notice/myDetail); module type "6" links to clock-in.
 */
public class MessageDetailsEntity {
    private String noticeId;
    private String photo;
    private String content;
    /**
     * Kept as the text received; nothing here parses or formats it.
     */
    private String createDate;
    /**
     * Held as a string, so any test of the type is a text comparison, and a null type matches no
     * value.
     */
    private String moduleType;
    private String moduleId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
