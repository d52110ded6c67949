/*
 * Supplies CompanyContract.Model by taking an OfficeManageModel from its provider and passing it
 * through OfficeManageModule.provideModel, which returns it unchanged. The static create method
 * only wraps the constructor.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.OfficeManageModel;
import com.torremex.b.app.modules.user.contract.CompanyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfficeManageModelFactory implements Factory<CompanyContract.Model> {
  private final OfficeManageModule module;

  private final Provider<OfficeManageModel> modelProvider;

  public OfficeManageModelFactory(
      OfficeManageModule module, Provider<OfficeManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompanyContract.Model get() {
    // Every get call does a fresh provider lookup. A null result from provideModel raises a
    // NullPointerException with the given message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfficeManageModelFactory create(
      OfficeManageModule module, Provider<OfficeManageModel> modelProvider) {
    return new OfficeManageModelFactory(module, modelProvider);
  }
}
