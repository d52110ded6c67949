/*
 * Groups two independent lists, one of notice beans and one of birthday beans, each a nested class
 * that only stores strings. The outer class hands out and replaces whole lists with no copying or
 * null checks, and nothing links an entry in one list to an entry in the other.
 */
package com.torremex.b.app.modules.message.model.entity;

import java.util.List;

/**
 * The user's message list (api/notice/myList): the latest notice of each sender and the birthday reminders.
 */
public class MessageEntity {
    /**
     * Null until set; the getter returns this list itself, so a caller that adds or removes
     * entries changes what every later getter call sees.
     */
    private List<NoticeListBean> noticeList;
    /**
     * Follows the same rules as noticeList, and either list may be null or empty regardless of the
     * other.
     */
    private List<BirthdayListBean> birthdayList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    public List<BirthdayListBean> getBirthdayList() {
        return birthdayList;
    }

    public void setBirthdayList(List<BirthdayListBean> birthdayList) {
        this.birthdayList = birthdayList;
    }

    /**
     * The latest notice of one sender, with its read state ("1" when read).
     */
    public static class NoticeListBean {
        private String sendUserId;
        private String sendUserName;
        private String photo;
        private String content;
        private String createDate;
        /**
         * A string rather than a boolean, so checking it means comparing text, and null is a
         * separate case from every value.
         */
        private String isRead;

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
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

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }

    /**
     * A student's birthday reminder, with the age they are turning.
     */
    public static class BirthdayListBean {
        private String userName;
        private String photo;
        private String message;
        /**
         * Plain text with no date type; nothing here checks its format.
         */
        private String birthDay;
        /**
         * Stored on its own, not derived from birthDay, so setting one never updates the other.
         */
        private String age;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
