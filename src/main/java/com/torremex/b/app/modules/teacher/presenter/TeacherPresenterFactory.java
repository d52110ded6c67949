/*
 * Supplies TeacherPresenter instances for dependency injection. Each get() call asks both
 * providers for a model and a view and passes them to a new presenter, so nothing is cached. The
 * static newInstance builds the factory from those two providers.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.modules.teacher.contract.TeacherContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherPresenterFactory implements Factory<TeacherPresenter> {
  private final Provider<TeacherContract.Model> modelProvider;

  private final Provider<TeacherContract.View> viewProvider;

  public TeacherPresenterFactory(Provider<TeacherContract.Model> modelProvider,
      Provider<TeacherContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherPresenter get() {
    return createPresenter();
  }

  public TeacherPresenter createPresenter() {
    // The model provider is read before the view provider, in the order the presenter constructor
    // takes them.
    return new TeacherPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeacherPresenterFactory newInstance(
      Provider<TeacherContract.Model> modelProvider,
      Provider<TeacherContract.View> viewProvider) {
    return new TeacherPresenterFactory(modelProvider, viewProvider);
  }
}
