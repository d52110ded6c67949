/*
 * Fragment-scoped injection entry; DaggerNoticeSelectQueryComponent implements it by giving
 * NoticeSelectQueryFragment its NoticeQueryPresenter.
 */
package com.torremex.b.app.modules.notice.di;

import com.torremex.b.app.modules.notice.ui.fragment.NoticeSelectQueryFragment;
import com.torremex.core.di.scope.FragmentScope;

/**
 * 通知中心--查询列表入口注入器。
 */
@FragmentScope
public interface NoticeSelectQueryComponent {
    void inject(NoticeSelectQueryFragment fragment);
}
