/*
 * Dagger Factory that hands out the NoticeAddContract.View stored in a NoticeModule. It fails with
 * NullPointerException on each get() if that view is null.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 提供view
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeViewProvider implements Factory<NoticeAddContract.View> {
  private final NoticeModule module;

  public NoticeViewProvider(NoticeModule module) {
    this.module = module;
  }

  @Override
  public NoticeAddContract.View get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Equivalent to calling the constructor directly with the same module.
  public static NoticeViewProvider create(NoticeModule module) {
    return new NoticeViewProvider(module);
  }
}
