/*
 * Supplies the contract model by taking a MainModel from its provider and passing it through
 * MainModule.provideContractModel. DaggerMainComponent wraps this factory in DoubleCheck, so get
 * runs once per component and the same model is reused.
 */
package com.torremex.b.app.modules.welcome.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torremex.b.app.modules.welcome.model.MainModel;
import com.torremex.b.app.modules.welcome.contract.MainContract;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideMainModelFactory implements Factory<MainContract.MainContractModel> {
  private final MainModule mainModule;
  private final Provider<MainModel> model;

  public ProvideMainModelFactory(MainModule mainModule, Provider<MainModel> model) {
    this.mainModule = mainModule;
    this.model = model;
  }

  @Override
  public MainContract.MainContractModel get() {
    return provideModel();
  }

  /**
   * Calls model.get() on every invocation; a null returned by the module method throws
   * NullPointerException with the message below.
   */
  public MainContract.MainContractModel provideModel() {
    return Preconditions.checkNotNull(
        mainModule.provideContractModel(model.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideMainModelFactory create(
      MainModule mainModule, Provider<MainModel> model) {
    return new ProvideMainModelFactory(mainModule, model);
  }
}
