/*
 * Wraps a notice-count entity; the no-argument constructor leaves it null, so readers of
 * getNoticeCount must handle a missing value.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.welcome.model.entity.NoticeCountEntity;

public class NoticeCountHolder {

    private NoticeCountEntity noticeCount;

    public NoticeCountEntity getNoticeCount() {
        return noticeCount;
    }

    public NoticeCountHolder() {
    }

    public NoticeCountHolder(NoticeCountEntity noticeCount) {
        this.noticeCount = noticeCount;
    }
}
