/*
 * Yields the list contract's Model by getting a PreferentialModel from its provider and passing it
 * through the module's provideModel, which returns it unchanged.
 */
package com.torremex.b.app.modules.preferential.di;

import com.torremex.b.app.modules.preferential.contract.PreferentialContract;
import com.torremex.b.app.modules.preferential.model.PreferentialModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferentialModuleProvideModelFactory implements Factory<PreferentialContract.Model> {
  private final PreferentialModule module;

  private final Provider<PreferentialModel> modelProvider;

  public PreferentialModuleProvideModelFactory(
      PreferentialModule module, Provider<PreferentialModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreferentialContract.Model get() {
    // A null from the provider is rejected here with a NullPointerException carrying the message
    // below, instead of being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PreferentialModuleProvideModelFactory create(
      PreferentialModule module, Provider<PreferentialModel> modelProvider) {
    return new PreferentialModuleProvideModelFactory(module, modelProvider);
  }
}
