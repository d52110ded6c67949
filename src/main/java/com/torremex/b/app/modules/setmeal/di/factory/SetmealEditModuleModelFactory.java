/*
 * Supplies the edit screen's model. Each get() pulls a SetmealEditModel from the provider, hands
 * it to SetmealEditModule.provideModel, and checks the result for null before returning it. No
 * instance is kept here, so sharing depends on the provider passed in.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;
import com.torremex.b.app.modules.setmeal.model.SetmealEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetmealEditModuleModelFactory implements Factory<StudentSetmealEditContract.StudentSetmealEditModel> {
  private final SetmealEditModule module;

  private final Provider<SetmealEditModel> modelProvider;

  public SetmealEditModuleModelFactory(SetmealEditModule module,
      Provider<SetmealEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudentSetmealEditContract.StudentSetmealEditModel get() {
    return provideModel();
  }

  public StudentSetmealEditContract.StudentSetmealEditModel provideModel() {
    // The provider is called before the module, and a null from the module makes checkNotNull
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetmealEditModuleModelFactory create(SetmealEditModule module,
      Provider<SetmealEditModel> modelProvider) {
    return new SetmealEditModuleModelFactory(module, modelProvider);
  }
}
