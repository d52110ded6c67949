/*
 * Fragment-scoped injection entry; DaggerNoticeSelectClassComponent implements it by giving
 * NoticeSelectClassFragment its NoticeClassPresenter.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.ui.fragment.NoticeSelectClassFragment;
import com.torremex.core.di.scope.FragmentScope;

/**
 * 通知中心--班级列表入口注入器。
 */
@FragmentScope
public interface NoticeSelectClassComponent {
    void inject(NoticeSelectClassFragment fragment);
}
