/*
 * Dagger Factory that returns the view held by a NoticeHistoryModule, checking on each get() that
 * it is not null.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供view
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeHistoryViewProvider implements Factory<NoticeHistoryContract.View> {
  private final NoticeHistoryModule module;

  public NoticeHistoryViewProvider(NoticeHistoryModule module) {
    this.module = module;
  }

  @Override
  public NoticeHistoryContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view,
    // because getView is not marked @Nullable.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeHistoryViewProvider create(NoticeHistoryModule module) {
    return new NoticeHistoryViewProvider(module);
  }
}
