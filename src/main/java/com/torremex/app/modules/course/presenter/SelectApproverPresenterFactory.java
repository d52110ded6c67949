/*
 * Supplies SelectApproverPresenter objects for Dagger. Each one is built from an ApproverModel
 * model and an ApproverView view taken from the stored providers.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.ApproverContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectApproverPresenterFactory implements Factory<SelectApproverPresenter> {
  private final Provider<ApproverContract.ApproverModel> modelProvider;

  private final Provider<ApproverContract.ApproverView> viewProvider;

  public SelectApproverPresenterFactory(
      Provider<ApproverContract.ApproverModel> modelProvider,
      Provider<ApproverContract.ApproverView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectApproverPresenter get() {
    // Both providers are asked on every call, model first, so each get() returns a new presenter
    // rather than a shared one.
    return new SelectApproverPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor. It only stores the providers and calls neither of them.
   */
  public static SelectApproverPresenterFactory create(
      Provider<ApproverContract.ApproverModel> modelProvider,
      Provider<ApproverContract.ApproverView> viewProvider) {
    return new SelectApproverPresenterFactory(modelProvider, viewProvider);
  }
}
