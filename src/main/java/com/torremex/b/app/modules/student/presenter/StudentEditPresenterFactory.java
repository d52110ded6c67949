/*
 * Dagger factory that builds a StudentEditPresenter from a StudentEditContract model and view held
 * in two providers.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentEditContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentEditPresenterFactory implements Factory<StudentEditPresenter> {
  private final Provider<StudentEditContract.Model> modelProvider;

  private final Provider<StudentEditContract.View> viewProvider;

  public StudentEditPresenterFactory(Provider<StudentEditContract.Model> modelProvider,
      Provider<StudentEditContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentEditPresenter get() {
    // Constructs a new presenter on each call, resolving the model before the view.
    return new StudentEditPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator that forwards both providers to the constructor.
   */
  public static StudentEditPresenterFactory create(
      Provider<StudentEditContract.Model> modelProvider,
      Provider<StudentEditContract.View> viewProvider) {
    return new StudentEditPresenterFactory(modelProvider, viewProvider);
  }
}
