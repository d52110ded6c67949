/*
 * Dagger factory that builds a StudentDetailsPresenter from a StudentDetailsContract model and
 * view, fetched from the stored providers on each get().
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.StudentDetailsContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StudentDetailsPresenterFactory implements Factory<StudentDetailsPresenter> {
  private final Provider<StudentDetailsContract.Model> modelProvider;

  private final Provider<StudentDetailsContract.View> viewProvider;

  public StudentDetailsPresenterFactory(Provider<StudentDetailsContract.Model> modelProvider,
      Provider<StudentDetailsContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentDetailsPresenter get() {
    // Returns a newly constructed presenter per call; the model provider is consulted before the
    // view provider.
    return new StudentDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator that passes both providers straight to the constructor.
   */
  public static StudentDetailsPresenterFactory create(
      Provider<StudentDetailsContract.Model> modelProvider,
      Provider<StudentDetailsContract.View> viewProvider) {
    return new StudentDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
