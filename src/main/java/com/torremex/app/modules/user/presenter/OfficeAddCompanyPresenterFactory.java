/*
 * Supplies OfficeAddCompanyPresenter instances to Dagger, built from CompanyAddContract model and
 * view providers. create only wraps the providers, and nothing is cached, so each get or
 * newPresenter call constructs another presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.CompanyAddContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfficeAddCompanyPresenterFactory implements Factory {

  private final Provider<CompanyAddContract.Model> modelProvider;

  private final Provider<CompanyAddContract.View> viewProvider;

  public OfficeAddCompanyPresenterFactory(
      Provider<CompanyAddContract.Model> modelProvider,
      Provider<CompanyAddContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public OfficeAddCompanyPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new OfficeAddCompanyPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OfficeAddCompanyPresenterFactory create(
      Provider<CompanyAddContract.Model> modelProvider,
      Provider<CompanyAddContract.View> viewProvider) {
    return new OfficeAddCompanyPresenterFactory(modelProvider, viewProvider);
  }
}
