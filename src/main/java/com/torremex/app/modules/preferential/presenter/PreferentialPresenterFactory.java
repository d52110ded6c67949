/*
 * Builds PreferentialPresenter instances for dependency injection from a model provider and a view
 * provider.
 */
package com.torremex.app.modules.preferential.presenter;

import com.torremex.b.app.modules.preferential.contract.PreferentialContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferentialPresenterFactory implements Factory<PreferentialPresenter> {
  private final Provider<PreferentialContract.Model> modelProvider;

  private final Provider<PreferentialContract.View> viewProvider;

  public PreferentialPresenterFactory(
      Provider<PreferentialContract.Model> modelProvider,
      Provider<PreferentialContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PreferentialPresenter get() {
    // Every call asks both providers and constructs a new presenter; nothing is cached in the
    // factory.
    return new PreferentialPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut that wraps the two providers in a new factory.
   */
  public static PreferentialPresenterFactory create(
      Provider<PreferentialContract.Model> modelProvider,
      Provider<PreferentialContract.View> viewProvider) {
    return new PreferentialPresenterFactory(modelProvider, viewProvider);
  }
}
