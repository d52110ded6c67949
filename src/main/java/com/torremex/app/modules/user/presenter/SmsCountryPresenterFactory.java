/*
 * Supplies SmsCountryPresenter instances to Dagger from SmsCountryContract model and view
 * providers. create only wraps the providers, and each get or newPresenter call constructs a new
 * presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.SmsCountryContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsCountryPresenterFactory implements Factory {

  private final Provider<SmsCountryContract.Model> modelProvider;

  private final Provider<SmsCountryContract.View> viewProvider;

  public SmsCountryPresenterFactory(Provider<SmsCountryContract.Model> modelProvider,
      Provider<SmsCountryContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public SmsCountryPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new SmsCountryPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SmsCountryPresenterFactory create(
      Provider<SmsCountryContract.Model> modelProvider,
      Provider<SmsCountryContract.View> viewProvider) {
    return new SmsCountryPresenterFactory(modelProvider, viewProvider);
  }
}
