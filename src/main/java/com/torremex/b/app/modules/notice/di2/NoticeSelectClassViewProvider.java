/*
 * Dagger Factory that returns the NoticeSelectContract.View stored in a NoticeSelectClassModule
 * and rejects a null one on each get().
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供view
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeSelectClassViewProvider implements Factory<NoticeSelectContract.View> {
  private final NoticeSelectClassModule module;

  public NoticeSelectClassViewProvider(NoticeSelectClassModule module) {
    this.module = module;
  }

  @Override
  public NoticeSelectContract.View get() {
    // checkNotNull throws NullPointerException with this message when the module holds a null
    // view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeSelectClassViewProvider create(NoticeSelectClassModule module) {
    return new NoticeSelectClassViewProvider(module);
  }
}
