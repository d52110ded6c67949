/*
 * Dagger Factory that supplies the notice history NoticeHistoryContract.Model. Each get() pulls a
 * NoticeHistoryModel from the injected provider and passes it through the module's provideModel.
 * It throws NullPointerException with the given message if the result is null.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;
import com.torremex.b.app.modules.notice.model.NoticeHistoryModel;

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
public final class NoticeHistoryModelProvider implements Factory<NoticeHistoryContract.Model> {
  private final NoticeHistoryModule module;

  // Queried on every get(). Whether repeated calls share one NoticeHistoryModel depends on this
  // provider, not on this class.
  private final Provider<NoticeHistoryModel> modelProvider;

  public NoticeHistoryModelProvider(NoticeHistoryModule module,
      Provider<NoticeHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeHistoryContract.Model get() {
    // provideModel returns its argument unchanged, so this check can only fail when modelProvider
    // yields null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeHistoryModelProvider create(NoticeHistoryModule module,
      Provider<NoticeHistoryModel> modelProvider) {
    return new NoticeHistoryModelProvider(module, modelProvider);
  }
}
