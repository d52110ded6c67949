/*
 * Lets dependency injection obtain the PreferentialContract model on demand; the module and
 * provider are fixed at construction and never replaced.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.PreferentialContract;
import com.torremex.b.app.modules.enroll.model.SelectDiscountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the PreferentialContract.Model from the module and a provider of SelectDiscountModel.
 */
public final class SelectDiscountModuleProvideModelFactory implements Factory<PreferentialContract.Model> {
  private final SelectDiscountModule module;

  private final Provider<SelectDiscountModel> modelProvider;

  public SelectDiscountModuleProvideModelFactory(
      SelectDiscountModule module, Provider<SelectDiscountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreferentialContract.Model get() {
    // Each call asks modelProvider for a SelectDiscountModel and passes it through provideModel,
    // which returns it unchanged; a null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning a new factory on every call.
   */
  public static SelectDiscountModuleProvideModelFactory create(
      SelectDiscountModule module, Provider<SelectDiscountModel> modelProvider) {
    return new SelectDiscountModuleProvideModelFactory(module, modelProvider);
  }
}
