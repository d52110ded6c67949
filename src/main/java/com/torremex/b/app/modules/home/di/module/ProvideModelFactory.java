/*
 * Turns HomeModule's Model binding into a provider. Each get pulls a HomeModel from the given
 * provider and passes it through HomeModule.provideModel, which returns it unchanged.
 */
package com.torremex.b.app.modules.home.di.module;

import com.torremex.b.app.modules.home.contract.HomeContract;
import com.torremex.b.app.modules.home.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public ProvideModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideModelFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new ProvideModelFactory(module, modelProvider);
  }
}
