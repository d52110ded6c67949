/*
 * Dagger factory that builds a StudentAddSetmealPresenter, which takes its model and view through
 * the StudentAddCardContract types held in the two providers.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentAddCardContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentAddSetmealPresenterFactory implements Factory<StudentAddSetmealPresenter> {
  private final Provider<StudentAddCardContract.Model> modelProvider;

  private final Provider<StudentAddCardContract.View> viewProvider;

  public StudentAddSetmealPresenterFactory(Provider<StudentAddCardContract.Model> modelProvider,
      Provider<StudentAddCardContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentAddSetmealPresenter get() {
    // Every call constructs a new presenter, pulling the model before the view because arguments
    // are evaluated left to right.
    return new StudentAddSetmealPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static StudentAddSetmealPresenterFactory create(
      Provider<StudentAddCardContract.Model> modelProvider,
      Provider<StudentAddCardContract.View> viewProvider) {
    return new StudentAddSetmealPresenterFactory(modelProvider, viewProvider);
  }
}
