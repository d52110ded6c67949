/*
 * Builds UpdatePwdPresenter instances for Dagger by pairing a reset-password model and view taken
 * from two providers. Both get() and newInstance() ask each provider again on every call, so
 * whether presenters share a model or view depends on how those providers are scoped.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.ResetpwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePwdPresenterFactory implements Factory<UpdatePwdPresenter> {
  private final Provider<ResetpwdContract.Model> modelProvider;

  private final Provider<ResetpwdContract.View> viewProvider;

  public UpdatePwdPresenterFactory(Provider<ResetpwdContract.Model> modelProvider, Provider<ResetpwdContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdatePwdPresenter get() {
    return newInstance();
  }

  public UpdatePwdPresenter newInstance() {
    return new UpdatePwdPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor, for callers that wire the factory without calling new.
   */
  public static UpdatePwdPresenterFactory create(Provider<ResetpwdContract.Model> modelProvider,
      Provider<ResetpwdContract.View> viewProvider) {
    return new UpdatePwdPresenterFactory(modelProvider, viewProvider);
  }
}
