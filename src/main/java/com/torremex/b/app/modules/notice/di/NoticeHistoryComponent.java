/*
 * Injection entry for NoticeHistoryActivity; DaggerNoticeHistoryComponent implements it by filling
 * in the activity's presenter.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.ui.activity.NoticeHistoryActivity;
import com.torremex.core.di.scope.ActivityScope;

@ActivityScope
public interface NoticeHistoryComponent {
    void inject(NoticeHistoryActivity activity);
}
