/*
 * Dagger factory for OfficeManageAddPresenter. get delegates to newInstance, which queries the
 * model and view providers on every call and builds a new presenter from them, caching nothing.
 * The static create method only wraps the two providers in a new factory.
 */
package com.torremex.app.modules.firstlogin.presenter;

import com.torremex.b.app.modules.firstlogin.contract.OfficeManageAddContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfficeManageAddPresenterFactory implements Factory<OfficeManageAddPresenter> {
  private final Provider<OfficeManageAddContract.OfficeManageAddContractModel> modelProvider;

  private final Provider<OfficeManageAddContract.OfficeManageAddContractView> viewProvider;

  public OfficeManageAddPresenterFactory(
      Provider<OfficeManageAddContract.OfficeManageAddContractModel> modelProvider,
      Provider<OfficeManageAddContract.OfficeManageAddContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OfficeManageAddPresenter get() {
    return newInstance();
  }

  public OfficeManageAddPresenter newInstance() {
    // The model comes before the view, matching the order of the presenter constructor's
    // parameters.
    return new OfficeManageAddPresenter(modelProvider.get(), viewProvider.get());
  }

  public static OfficeManageAddPresenterFactory create(
      Provider<OfficeManageAddContract.OfficeManageAddContractModel> modelProvider,
      Provider<OfficeManageAddContract.OfficeManageAddContractView> viewProvider) {
    return new OfficeManageAddPresenterFactory(modelProvider, viewProvider);
  }
}
