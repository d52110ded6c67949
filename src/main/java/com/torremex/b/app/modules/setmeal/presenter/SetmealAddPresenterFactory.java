package com.torremex.b.app.modules.setmeal.presenter;

import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;

/**
 * Builds SetmealAddPresenter from a model provider and a view provider.
 */
public final class SetmealAddPresenterFactory implements a.a.b {
  private final javax.a.a_2<SetmealAddContract.AddModel> modelProvider;

  private final javax.a.a_2<SetmealAddContract.AddView> viewProvider;

  public SetmealAddPresenterFactory(
      javax.a.a_2<SetmealAddContract.AddModel> modelProvider,
      javax.a.a_2<SetmealAddContract.AddView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    // Every call builds a new presenter. Nothing is cached.
    return createPresenter();
  }

  public SetmealAddPresenter createPresenter() {
    // The providers are queried at creation time, not in the constructor.
    return new SetmealAddPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetmealAddPresenterFactory create(
      javax.a.a_2<SetmealAddContract.AddModel> modelProvider,
      javax.a.a_2<SetmealAddContract.AddView> viewProvider) {
    return new SetmealAddPresenterFactory(modelProvider, viewProvider);
  }
}
