/*
 * Yields the edit contract's Model by asking the model provider for a PreferentialAddModel and
 * passing it through the module's provideModel.
 */
package com.torremex.b.app.modules.preferential.di;

import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;
import com.torremex.b.app.modules.preferential.model.PreferentialAddModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferentialAddModuleProvideModelFactory implements Factory<PreferentialEditContract.Model> {
  private final PreferentialAddModule module;

  private final Provider<PreferentialAddModel> modelProvider;

  public PreferentialAddModuleProvideModelFactory(
      PreferentialAddModule module, Provider<PreferentialAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreferentialEditContract.Model get() {
    // provideModel returns its argument unchanged, so this only fails if the provider hands back
    // null. It then throws a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PreferentialAddModuleProvideModelFactory create(
      PreferentialAddModule module, Provider<PreferentialAddModel> modelProvider) {
    return new PreferentialAddModuleProvideModelFactory(module, modelProvider);
  }
}
