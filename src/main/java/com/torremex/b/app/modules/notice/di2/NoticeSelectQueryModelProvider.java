/*
 * Dagger Factory that supplies NoticeClassStudentContract.Model. Each get() takes a
 * NoticeSelectQueryModel from modelProvider and hands it to NoticeSelectQueryModule.provideModel.
 * It throws NullPointerException if that returns null.
 */
package com.torremex.b.app.modules.notice.di2;

import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;
import com.torremex.b.app.modules.notice.model.NoticeSelectQueryModel;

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
public final class NoticeSelectQueryModelProvider implements Factory<NoticeClassStudentContract.Model> {
  private final NoticeSelectQueryModule module;

  private final Provider<NoticeSelectQueryModel> modelProvider;

  public NoticeSelectQueryModelProvider(NoticeSelectQueryModule module,
      Provider<NoticeSelectQueryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeClassStudentContract.Model get() {
    // provideModel passes its argument straight through, so a null result can only come from
    // modelProvider.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeSelectQueryModelProvider create(NoticeSelectQueryModule module,
      Provider<NoticeSelectQueryModel> modelProvider) {
    return new NoticeSelectQueryModelProvider(module, modelProvider);
  }
}
