/*
 * Supplies OfficeManagePresenter instances to Dagger, built from CompanyContract model and view
 * providers. create only wraps the providers, and each get or newPresenter call constructs a new
 * presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.CompanyContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfficeManagePresenterFactory implements Factory {

  private final Provider<CompanyContract.Model> modelProvider;

  private final Provider<CompanyContract.View> viewProvider;

  public OfficeManagePresenterFactory(Provider<CompanyContract.Model> modelProvider,
      Provider<CompanyContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public OfficeManagePresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new OfficeManagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static OfficeManagePresenterFactory create(
      Provider<CompanyContract.Model> modelProvider,
      Provider<CompanyContract.View> viewProvider) {
    return new OfficeManagePresenterFactory(modelProvider, viewProvider);
  }
}
