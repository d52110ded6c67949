/*
 * Builds EnrollPresenter instances for Dagger, reading the model and view from their providers on
 * each get call. Every call yields a new presenter, so any sharing of one instance has to come
 * from outside this class.
 */
package com.torremex.b.app.modules.enroll.presenter;

import com.torremex.b.app.modules.enroll.contract.EnrollContract;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrollPresenterFactory implements Factory<EnrollPresenter> {
  private final Provider<EnrollContract.Model> modelProvider;

  private final Provider<EnrollContract.View> viewProvider;

  public EnrollPresenterFactory(Provider<EnrollContract.Model> modelProvider,
      Provider<EnrollContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EnrollPresenter get() {
    return newEnrollPresenter();
  }

  // The providers are read at call time, not when the factory is constructed.
  public EnrollPresenter newEnrollPresenter() {
    return new EnrollPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EnrollPresenterFactory create(Provider<EnrollContract.Model> modelProvider,
      Provider<EnrollContract.View> viewProvider) {
    return new EnrollPresenterFactory(modelProvider, viewProvider);
  }
}
