/*
 * Creates a new HomePresenter on every get from the current model and view providers.
 * DaggerHomeComponent wraps it in DoubleCheck, so one component yields a single presenter. create
 * is simply a static form of the constructor.
 */
package com.torremex.b.app.modules.home.presenter;

import com.torremex.b.app.modules.home.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(modelProvider.get(), viewProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider) {
    return new HomePresenter_Factory(modelProvider, viewProvider);
  }
}
