/*
 * Supplies FunctionSwitchPresenter instances to Dagger, built from GlobalConfigContract model and
 * view providers. create only wraps the providers, and nothing is cached, so each get or
 * newPresenter call constructs another presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.GlobalConfigContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FunctionSwitchPresenterFactory implements Factory {

  private final Provider<GlobalConfigContract.Model> modelProvider;

  private final Provider<GlobalConfigContract.View> viewProvider;

  public FunctionSwitchPresenterFactory(
      Provider<GlobalConfigContract.Model> modelProvider,
      Provider<GlobalConfigContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public FunctionSwitchPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new FunctionSwitchPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FunctionSwitchPresenterFactory create(
      Provider<GlobalConfigContract.Model> modelProvider,
      Provider<GlobalConfigContract.View> viewProvider) {
    return new FunctionSwitchPresenterFactory(modelProvider, viewProvider);
  }
}
