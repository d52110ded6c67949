/*
 * Supplies UserPresenter objects to Dagger by constructing one from the user model and view
 * providers each time get() or newInstance() runs. The factory itself keeps no presenter, so it
 * never hands out a cached instance.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> viewProvider;

  public UserPresenterFactory(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    return newInstance();
  }

  public UserPresenter newInstance() {
    return new UserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static UserPresenterFactory create(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider);
  }
}
