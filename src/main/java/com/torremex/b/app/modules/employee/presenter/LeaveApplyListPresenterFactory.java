/*
 * Builds leave-apply-list presenters for Dagger. The constructor stores a model provider and a
 * view provider, and each get() call goes through createPresenter, which asks both providers for
 * their current objects and passes them to a new LeaveApplyListPresenter.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LeaveApplyListPresenterFactory implements Factory<LeaveApplyListPresenter> {
  private final Provider<LeaveApplyListContract.Model> modelProvider;
  private final Provider<LeaveApplyListContract.View> viewProvider;

  public LeaveApplyListPresenterFactory(Provider<LeaveApplyListContract.Model> modelProvider,
      Provider<LeaveApplyListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LeaveApplyListPresenter get() {
    return createPresenter();
  }

  public LeaveApplyListPresenter createPresenter() {
    // No presenter is kept here, so two calls always return two distinct presenter objects, even
    // when the providers hand back the same model and view.
    return new LeaveApplyListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LeaveApplyListPresenterFactory create(
      Provider<LeaveApplyListContract.Model> modelProvider,
      Provider<LeaveApplyListContract.View> viewProvider) {
    return new LeaveApplyListPresenterFactory(modelProvider, viewProvider);
  }
}
