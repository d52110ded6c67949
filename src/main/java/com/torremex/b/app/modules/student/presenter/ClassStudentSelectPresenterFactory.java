/*
 * Dagger factory that builds a ClassStudentSelectPresenter from a ClassStudentContract model and
 * view, each drawn from its own provider whenever get() runs.
 */
package com.torremex.b.app.modules.student.presenter;

import com.torremex.app.modules.student.contract.ClassStudentContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClassStudentSelectPresenterFactory implements Factory<ClassStudentSelectPresenter> {
  private final Provider<ClassStudentContract.Model> modelProvider;

  private final Provider<ClassStudentContract.View> viewProvider;

  public ClassStudentSelectPresenterFactory(Provider<ClassStudentContract.Model> modelProvider,
      Provider<ClassStudentContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassStudentSelectPresenter get() {
    // Constructs a fresh presenter on every call, querying the model provider first and then the
    // view provider.
    return new ClassStudentSelectPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Wraps the two providers in a new factory, the same as calling the constructor.
   */
  public static ClassStudentSelectPresenterFactory create(
      Provider<ClassStudentContract.Model> modelProvider,
      Provider<ClassStudentContract.View> viewProvider) {
    return new ClassStudentSelectPresenterFactory(modelProvider, viewProvider);
  }
}
