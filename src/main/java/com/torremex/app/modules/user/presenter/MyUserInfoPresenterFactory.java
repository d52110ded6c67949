/*
 * Supplies MyUserInfoPresenter instances to Dagger from MyUserInfoContract model and view
 * providers. create only wraps the providers, and each get or newPresenter call constructs a new
 * presenter.
 */
package com.torremex.app.modules.user.presenter;

import com.torremex.b.app.modules.user.contract.MyUserInfoContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyUserInfoPresenterFactory implements Factory {

  private final Provider<MyUserInfoContract.Model> modelProvider;

  private final Provider<MyUserInfoContract.View> viewProvider;

  public MyUserInfoPresenterFactory(Provider<MyUserInfoContract.Model> modelProvider,
      Provider<MyUserInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Delegates to newPresenter, so every request yields a fresh, unshared presenter.
    return newPresenter();
  }

  public MyUserInfoPresenter newPresenter() {
    // Model provider is queried before the view provider.
    return new MyUserInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MyUserInfoPresenterFactory create(
      Provider<MyUserInfoContract.Model> modelProvider,
      Provider<MyUserInfoContract.View> viewProvider) {
    return new MyUserInfoPresenterFactory(modelProvider, viewProvider);
  }
}
