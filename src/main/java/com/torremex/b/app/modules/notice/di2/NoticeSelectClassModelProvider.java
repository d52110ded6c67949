/*
 * Dagger Factory for NoticeSelectContract.Model. Each get() fetches a NoticeSelectClassModel from
 * modelProvider and passes it to NoticeSelectClassModule.provideModel. It throws
 * NullPointerException with the given message when the result is null.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;
import com.torremex.b.app.modules.notice.model.NoticeSelectClassModel;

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
public final class NoticeSelectClassModelProvider implements Factory<NoticeSelectContract.Model> {
  private final NoticeSelectClassModule module;

  // Called on every get(), so whether calls share one NoticeSelectClassModel depends on this
  // provider rather than on this class.
  private final Provider<NoticeSelectClassModel> modelProvider;

  public NoticeSelectClassModelProvider(NoticeSelectClassModule module,
      Provider<NoticeSelectClassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeSelectContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeSelectClassModelProvider create(NoticeSelectClassModule module,
      Provider<NoticeSelectClassModel> modelProvider) {
    return new NoticeSelectClassModelProvider(module, modelProvider);
  }
}
