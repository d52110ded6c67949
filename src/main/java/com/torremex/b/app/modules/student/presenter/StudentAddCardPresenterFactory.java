/*
 * Dagger factory that builds a StudentAddCardPresenter, wiring it to a SetmealCardContract model
 * and view taken from the two stored providers.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.SetmealCardContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentAddCardPresenterFactory implements Factory<StudentAddCardPresenter> {
  private final Provider<SetmealCardContract.Model> modelProvider;

  private final Provider<SetmealCardContract.View> viewProvider;

  public StudentAddCardPresenterFactory(Provider<SetmealCardContract.Model> modelProvider,
      Provider<SetmealCardContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentAddCardPresenter get() {
    // A new presenter is built on every call; whether model and view are shared between presenters
    // depends on what the providers return.
    return new StudentAddCardPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator that forwards both providers to the constructor.
   */
  public static StudentAddCardPresenterFactory create(
      Provider<SetmealCardContract.Model> modelProvider,
      Provider<SetmealCardContract.View> viewProvider) {
    return new StudentAddCardPresenterFactory(modelProvider, viewProvider);
  }
}
