/*
 * Builds a new SetmealAddPresenter on each get() call, taking the model and view from their
 * providers at that moment; nothing is cached. get() returns Object because the raw Factory
 * interface is implemented, while createPresenter gives the typed result.
 */
package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetmealAddPresenterFactory implements Factory {
  private final Provider<SetmealAddContract.AddModel> modelProvider;

  private final Provider<SetmealAddContract.AddView> viewProvider;

  public SetmealAddPresenterFactory(
      Provider<SetmealAddContract.AddModel> modelProvider,
      Provider<SetmealAddContract.AddView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public SetmealAddPresenter createPresenter() {
    return new SetmealAddPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetmealAddPresenterFactory create(
      Provider<SetmealAddContract.AddModel> modelProvider,
      Provider<SetmealAddContract.AddView> viewProvider) {
    return new SetmealAddPresenterFactory(modelProvider, viewProvider);
  }
}
