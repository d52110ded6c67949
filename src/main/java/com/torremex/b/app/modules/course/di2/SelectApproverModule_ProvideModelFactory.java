/*
 * Factory for the approver model: each get pulls a SelectApproverModel from the injected provider,
 * runs it through the module's provideApproverModel and checks that the result is not null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.ApproverContract;
import com.torremex.b.app.modules.course.model.SelectApproverModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectApproverModule_ProvideModelFactory
    implements Factory<ApproverContract.ApproverModel> {
  private final SelectApproverModule module;

  private final Provider<SelectApproverModel> modelProvider;

  public SelectApproverModule_ProvideModelFactory(
      SelectApproverModule module, Provider<SelectApproverModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApproverContract.ApproverModel get() {
    return provideModel();
  }

  /**
   * The provider is asked once per call; the module returns its argument unchanged, so a null from
   * the provider ends in a NullPointerException from Preconditions.checkNotNull.
   */
  public ApproverContract.ApproverModel provideModel() {
    return Preconditions.checkNotNull(
        module.provideApproverModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectApproverModule_ProvideModelFactory create(
      SelectApproverModule module, Provider<SelectApproverModel> modelProvider) {
    return new SelectApproverModule_ProvideModelFactory(module, modelProvider);
  }
}
