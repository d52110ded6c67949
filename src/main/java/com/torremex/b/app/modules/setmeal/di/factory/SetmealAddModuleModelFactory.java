/*
 * Supplies the add screen's model. Each get() asks the provider for a SetmealAddModel, passes it
 * through SetmealAddModule.provideModel, and rejects a null result. Nothing is cached here, so
 * whether callers share one instance depends on the provider passed in.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;
import com.torremex.b.app.modules.setmeal.model.SetmealAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetmealAddModuleModelFactory implements Factory<SetmealAddContract.AddModel> {
  private final SetmealAddModule module;

  private final Provider<SetmealAddModel> modelProvider;

  public SetmealAddModuleModelFactory(SetmealAddModule module, Provider<SetmealAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetmealAddContract.AddModel get() {
    return provideModel();
  }

  public SetmealAddContract.AddModel provideModel() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetmealAddModuleModelFactory create(SetmealAddModule module,
      Provider<SetmealAddModel> modelProvider) {
    return new SetmealAddModuleModelFactory(module, modelProvider);
  }
}
