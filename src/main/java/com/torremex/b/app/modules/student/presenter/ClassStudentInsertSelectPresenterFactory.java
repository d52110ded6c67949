/*
 * Dagger factory that builds a ClassStudentInsertSelectPresenter from a StudentInsertContract
 * model and view. Each comes from its own stored provider, and both providers are asked for an
 * instance every time get() runs.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentInsertContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClassStudentInsertSelectPresenterFactory implements Factory<ClassStudentInsertSelectPresenter> {
  private final Provider<StudentInsertContract.Model> modelProvider;

  private final Provider<StudentInsertContract.View> viewProvider;

  public ClassStudentInsertSelectPresenterFactory(
      Provider<StudentInsertContract.Model> modelProvider,
      Provider<StudentInsertContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassStudentInsertSelectPresenter get() {
    // Each call constructs a new presenter. Java evaluates arguments left to right, so the model
    // provider is queried before the view provider.
    return new ClassStudentInsertSelectPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static alternative to the constructor that keeps the same provider pair.
   */
  public static ClassStudentInsertSelectPresenterFactory create(
      Provider<StudentInsertContract.Model> modelProvider,
      Provider<StudentInsertContract.View> viewProvider) {
    return new ClassStudentInsertSelectPresenterFactory(modelProvider, viewProvider);
  }
}
