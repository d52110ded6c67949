/*
 * Supplies LoginUserPresenter instances to Dagger, built from AppVersionContract model and view
 * providers. create only wraps the providers, and each get or newPresenter call constructs a new
 * presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.AppVersionContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUserPresenterFactory implements Factory {

  private final Provider<AppVersionContract.Model> modelProvider;

  private final Provider<AppVersionContract.View> viewProvider;

  public LoginUserPresenterFactory(Provider<AppVersionContract.Model> modelProvider,
      Provider<AppVersionContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public LoginUserPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new LoginUserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LoginUserPresenterFactory create(
      Provider<AppVersionContract.Model> modelProvider,
      Provider<AppVersionContract.View> viewProvider) {
    return new LoginUserPresenterFactory(modelProvider, viewProvider);
  }
}
