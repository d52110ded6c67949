/*
 * Supplies RegisterPresenter instances to Dagger from two providers, one for the RegisterContract
 * model and one for its view. create only wraps the providers, and each get or newPresenter call
 * builds a new presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.RegisterContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory {

  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> viewProvider;

  public RegisterPresenterFactory(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public RegisterPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new RegisterPresenter(modelProvider.get(), viewProvider.get());
  }

  public static RegisterPresenterFactory create(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider);
  }
}
