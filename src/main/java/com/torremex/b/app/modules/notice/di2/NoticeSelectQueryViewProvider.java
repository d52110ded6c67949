/*
 * Dagger Factory that returns the NoticeClassStudentContract.View held by a
 * NoticeSelectQueryModule, checking it for null on each get().
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供view
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeSelectQueryViewProvider implements Factory<NoticeClassStudentContract.View> {
  private final NoticeSelectQueryModule module;

  public NoticeSelectQueryViewProvider(NoticeSelectQueryModule module) {
    this.module = module;
  }

  @Override
  public NoticeClassStudentContract.View get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static creator with the same effect as the constructor. The factory keeps no state beyond the
  // module.
  public static NoticeSelectQueryViewProvider create(NoticeSelectQueryModule module) {
    return new NoticeSelectQueryViewProvider(module);
  }
}
