/*
 * Dagger factory that builds a StudentTypePresenter from a StudentTypeContract model and view held
 * in two providers.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentTypeContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentTypePresenterFactory implements Factory<StudentTypePresenter> {
  private final Provider<StudentTypeContract.Model> modelProvider;

  private final Provider<StudentTypeContract.View> viewProvider;

  public StudentTypePresenterFactory(Provider<StudentTypeContract.Model> modelProvider,
      Provider<StudentTypeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentTypePresenter get() {
    // Each call returns a new presenter, querying the model provider before the view provider.
    return new StudentTypePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static StudentTypePresenterFactory create(
      Provider<StudentTypeContract.Model> modelProvider,
      Provider<StudentTypeContract.View> viewProvider) {
    return new StudentTypePresenterFactory(modelProvider, viewProvider);
  }
}
