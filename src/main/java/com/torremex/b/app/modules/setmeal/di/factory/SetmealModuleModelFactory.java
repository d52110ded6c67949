/*
 * Supplies the list screen's model as SetmealModel2. Each get() takes a SetmealModel from the
 * provider, routes it through SetmealModule.provideModel, and fails on a null result. Nothing is
 * stored here, so whether instances are shared depends on the provider given to create.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.SetmealContract;
import com.torremex.b.app.modules.setmeal.model.SetmealModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetmealModuleModelFactory implements Factory<SetmealContract.SetmealModel2> {
  private final SetmealModule module;


  private final Provider<SetmealModel> modelProvider;

  public SetmealModuleModelFactory(SetmealModule module, Provider<SetmealModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetmealContract.SetmealModel2 get() {
    return provideModel();
  }

  public SetmealContract.SetmealModel2 provideModel() {
    // The provider is queried before the module method runs, and a null return makes checkNotNull
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetmealModuleModelFactory create(SetmealModule module,
                                                 Provider<SetmealModel> modelProvider) {
    return new SetmealModuleModelFactory(module, modelProvider);
  }
}
