/*
 * Dagger factory that builds a StudentDividePresenter from a StudentDivideContract model and view
 * supplied by two providers.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentDivideContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentDividePresenterFactory implements Factory<StudentDividePresenter> {
  private final Provider<StudentDivideContract.Model> modelProvider;

  private final Provider<StudentDivideContract.View> viewProvider;

  public StudentDividePresenterFactory(Provider<StudentDivideContract.Model> modelProvider,
      Provider<StudentDivideContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentDividePresenter get() {
    // Each call creates a new presenter, asking the model provider first and the view provider
    // second.
    return new StudentDividePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator equivalent to calling the constructor.
   */
  public static StudentDividePresenterFactory create(
      Provider<StudentDivideContract.Model> modelProvider,
      Provider<StudentDivideContract.View> viewProvider) {
    return new StudentDividePresenterFactory(modelProvider, viewProvider);
  }
}
