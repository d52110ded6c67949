/*
 * Dagger factory for UserHistoryTypePresenter that holds the history-type model and view providers
 * and combines them on demand. get() delegates to newInstance(), so every request builds a new
 * presenter from whatever the two providers return at that moment.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.UserHistoryTypeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHistoryTypePresenterFactory implements Factory<UserHistoryTypePresenter> {
  private final Provider<UserHistoryTypeContract.Model> modelProvider;

  private final Provider<UserHistoryTypeContract.View> viewProvider;

  public UserHistoryTypePresenterFactory(Provider<UserHistoryTypeContract.Model> modelProvider,
      Provider<UserHistoryTypeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHistoryTypePresenter get() {
    return newInstance();
  }

  public UserHistoryTypePresenter newInstance() {
    return new UserHistoryTypePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so wiring code can obtain the factory through
   * a static call.
   */
  public static UserHistoryTypePresenterFactory create(
      Provider<UserHistoryTypeContract.Model> modelProvider,
      Provider<UserHistoryTypeContract.View> viewProvider) {
    return new UserHistoryTypePresenterFactory(modelProvider, viewProvider);
  }
}
