/*
 * Injection entry for NoticeActivity; DaggerNoticeComponent implements it by setting the
 * activity's presenter.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.ui.activity.NoticeActivity;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 通知中心入口注入器。
 */
@ActivityScope
public interface NoticeComponent {
    void inject(NoticeActivity activity);
}
