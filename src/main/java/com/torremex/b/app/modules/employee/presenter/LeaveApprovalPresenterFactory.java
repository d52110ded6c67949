/*
 * Builds leave-approval presenters for Dagger. The model and view providers are fixed at
 * construction, and get() simply delegates to createPresenter, which pulls one model and one view
 * from those providers and wraps them in a new LeaveApprovalPresenter.
 */
package com.torremex.b.app.modules.employee.presenter;

import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LeaveApprovalPresenterFactory implements Factory<LeaveApprovalPresenter> {
  private final Provider<LeaveApprovalContract.Model> modelProvider;
  private final Provider<LeaveApprovalContract.View> viewProvider;

  public LeaveApprovalPresenterFactory(Provider<LeaveApprovalContract.Model> modelProvider,
      Provider<LeaveApprovalContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LeaveApprovalPresenter get() {
    return createPresenter();
  }

  public LeaveApprovalPresenter createPresenter() {
    // A fresh presenter is built on every call, because nothing is cached in the factory; any
    // sharing of the model or view depends entirely on what the providers return.
    return new LeaveApprovalPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LeaveApprovalPresenterFactory create(
      Provider<LeaveApprovalContract.Model> modelProvider,
      Provider<LeaveApprovalContract.View> viewProvider) {
    return new LeaveApprovalPresenterFactory(modelProvider, viewProvider);
  }
}
