/*
 * Supplies EditOfficeManagePresenter instances to Dagger, built from EditOfficeContract model and
 * view providers. create only wraps the providers, and nothing is cached, so each get or
 * newPresenter call constructs another presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.EditOfficeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditOfficeManagePresenterFactory implements Factory {

  private final Provider<EditOfficeContract.Model> modelProvider;

  private final Provider<EditOfficeContract.View> viewProvider;

  public EditOfficeManagePresenterFactory(
      Provider<EditOfficeContract.Model> modelProvider,
      Provider<EditOfficeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public EditOfficeManagePresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new EditOfficeManagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static EditOfficeManagePresenterFactory create(
      Provider<EditOfficeContract.Model> modelProvider,
      Provider<EditOfficeContract.View> viewProvider) {
    return new EditOfficeManagePresenterFactory(modelProvider, viewProvider);
  }
}
