/*
 * Supplies LeaveSettingPresenter instances to Dagger. The two providers are saved by the
 * constructor or the static create method, and get() routes through createPresenter, which fetches
 * a model and a view and builds the presenter from them.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LeaveSettingPresenterFactory implements Factory<LeaveSettingPresenter> {
  private final Provider<LeaveSettingContract.Model> modelProvider;
  private final Provider<LeaveSettingContract.View> viewProvider;

  public LeaveSettingPresenterFactory(Provider<LeaveSettingContract.Model> modelProvider,
      Provider<LeaveSettingContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LeaveSettingPresenter get() {
    return createPresenter();
  }

  public LeaveSettingPresenter createPresenter() {
    // Each call constructs a separate presenter. The model is requested before the view, matching
    // the presenter constructor's argument order.
    return new LeaveSettingPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LeaveSettingPresenterFactory create(
      Provider<LeaveSettingContract.Model> modelProvider,
      Provider<LeaveSettingContract.View> viewProvider) {
    return new LeaveSettingPresenterFactory(modelProvider, viewProvider);
  }
}
