/*
 * Dagger Factory for the add-notice NoticeAddContract.Model. Each get() takes a NoticeModel from
 * modelProvider and routes it through NoticeModule.provideModel. It fails with
 * NullPointerException if the result is null.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeAddContract;
import com.torremex.b.app.modules.notice.model.NoticeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 提供model
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeModelProvider implements Factory<NoticeAddContract.Model> {
  private final NoticeModule module;

  private final Provider<NoticeModel> modelProvider;

  public NoticeModelProvider(NoticeModule module, Provider<NoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeAddContract.Model get() {
    // provideModel is an identity binding, so a null here can only come from modelProvider.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeModelProvider create(NoticeModule module,
      Provider<NoticeModel> modelProvider) {
    return new NoticeModelProvider(module, modelProvider);
  }
}
