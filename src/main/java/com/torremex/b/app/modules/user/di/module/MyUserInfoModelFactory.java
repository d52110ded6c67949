/*
 * Supplies MyUserInfoContract.Model on demand in Dagger's factory style. get takes a
 * MyUserInfoModel from the injected provider and passes it through MyUserInfoModule.provideModel.
 * If that returns null, get fails with a NullPointerException carrying the given message.
 */
package com.torremex.b.app.modules.user.di.module;

import com.torremex.app.modules.user.model.MyUserInfoModel;
import com.torremex.b.app.modules.user.contract.MyUserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyUserInfoModelFactory implements Factory<MyUserInfoContract.Model> {
  private final MyUserInfoModule module;

  private final Provider<MyUserInfoModel> modelProvider;

  public MyUserInfoModelFactory(MyUserInfoModule module, Provider<MyUserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyUserInfoContract.Model get() {
    // Each get call asks the provider again, so whether the same model instance comes back depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyUserInfoModelFactory create(
      MyUserInfoModule module, Provider<MyUserInfoModel> modelProvider) {
    return new MyUserInfoModelFactory(module, modelProvider);
  }
}
