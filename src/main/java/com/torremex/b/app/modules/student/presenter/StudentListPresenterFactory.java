/*
 * Dagger factory that builds a StudentListPresenter from a StudentListContract model and view
 * supplied by two providers.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentListContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentListPresenterFactory implements Factory<StudentListPresenter> {
  private final Provider<StudentListContract.Model> modelProvider;

  private final Provider<StudentListContract.View> viewProvider;

  public StudentListPresenterFactory(Provider<StudentListContract.Model> modelProvider,
      Provider<StudentListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentListPresenter get() {
    // A new presenter per call, with the model provider resolved before the view provider.
    return new StudentListPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static StudentListPresenterFactory create(
      Provider<StudentListContract.Model> modelProvider,
      Provider<StudentListContract.View> viewProvider) {
    return new StudentListPresenterFactory(modelProvider, viewProvider);
  }
}
