/*
 * Dagger factory producing a SetmealPresenter from a SetmealModel2 and a SetmealView. Each get()
 * asks both providers afresh, model first and then view, as Java evaluates arguments left to
 * right, and constructs a new presenter; nothing is cached. create is a plain static wrapper
 * around the constructor.
 */
package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.modules.setmeal.contract.SetmealContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetmealPresenterFactory implements Factory<SetmealPresenter> {
  private final Provider<SetmealContract.SetmealModel2> modelProvider;
  private final Provider<SetmealContract.SetmealView> viewProvider;

  public SetmealPresenterFactory(Provider<SetmealContract.SetmealModel2> modelProvider, Provider<SetmealContract.SetmealView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetmealPresenter get() {
    return new SetmealPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetmealPresenterFactory create(Provider<SetmealContract.SetmealModel2> modelProvider, Provider<SetmealContract.SetmealView> viewProvider) {
    return new SetmealPresenterFactory(modelProvider, viewProvider);
  }
}
