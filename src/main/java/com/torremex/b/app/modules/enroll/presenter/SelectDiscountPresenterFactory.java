/*
 * Dagger Factory for SelectDiscountPresenter, typed on the PreferentialContract model and view.
 * get reads both providers at that moment and returns a new presenter each time, so this class
 * keeps nothing between calls.
 */
package com.torremex.b.app.modules.enroll.presenter;

import com.torremex.b.app.modules.enroll.contract.PreferentialContract;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectDiscountPresenterFactory implements Factory<SelectDiscountPresenter> {
  private final Provider<PreferentialContract.Model> modelProvider;

  private final Provider<PreferentialContract.View> viewProvider;

  public SelectDiscountPresenterFactory(Provider<PreferentialContract.Model> modelProvider,
      Provider<PreferentialContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectDiscountPresenter get() {
    return newSelectDiscountPresenter();
  }

  // Called by get; Java evaluates the arguments left to right, so the model provider is read
  // before the view provider for every presenter built.
  public SelectDiscountPresenter newSelectDiscountPresenter() {
    return new SelectDiscountPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SelectDiscountPresenterFactory create(
      Provider<PreferentialContract.Model> modelProvider,
      Provider<PreferentialContract.View> viewProvider) {
    return new SelectDiscountPresenterFactory(modelProvider, viewProvider);
  }
}
