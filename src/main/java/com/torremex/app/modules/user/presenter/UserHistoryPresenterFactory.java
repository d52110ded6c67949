/*
 * Dagger factory that creates a UserHistoryPresenter from the user-history model and view
 * providers. Each call to get() goes through newInstance(), which queries both providers again. A
 * new presenter is constructed every time, while the model and view it receives follow the
 * providers' own scoping.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.UserHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHistoryPresenterFactory implements Factory<UserHistoryPresenter> {
  private final Provider<UserHistoryContract.Model> modelProvider;

  private final Provider<UserHistoryContract.View> viewProvider;

  public UserHistoryPresenterFactory(Provider<UserHistoryContract.Model> modelProvider,
      Provider<UserHistoryContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHistoryPresenter get() {
    return newInstance();
  }

  /**
   * Model is fetched before view, matching the presenter's constructor argument order.
   */
  public UserHistoryPresenter newInstance() {
    return new UserHistoryPresenter(modelProvider.get(), viewProvider.get());
  }

  public static UserHistoryPresenterFactory create(
      Provider<UserHistoryContract.Model> modelProvider,
      Provider<UserHistoryContract.View> viewProvider) {
    return new UserHistoryPresenterFactory(modelProvider, viewProvider);
  }
}
