/*
 * Builds PreferentialAddPresenter instances for dependency injection, taking the model and view
 * from their providers on each request.
 */
package com.torremex.app.modules.preferential.presenter;

import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferentialAddPresenterFactory implements Factory<PreferentialAddPresenter> {
  private final Provider<PreferentialEditContract.Model> modelProvider;

  private final Provider<PreferentialEditContract.View> viewProvider;

  public PreferentialAddPresenterFactory(
      Provider<PreferentialEditContract.Model> modelProvider,
      Provider<PreferentialEditContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PreferentialAddPresenter get() {
    // Every call asks both providers again and returns a new presenter; the factory caches nothing
    // itself.
    return new PreferentialAddPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut that wraps the two providers in a new factory, the same as calling the
   * constructor.
   */
  public static PreferentialAddPresenterFactory create(
      Provider<PreferentialEditContract.Model> modelProvider,
      Provider<PreferentialEditContract.View> viewProvider) {
    return new PreferentialAddPresenterFactory(modelProvider, viewProvider);
  }
}
