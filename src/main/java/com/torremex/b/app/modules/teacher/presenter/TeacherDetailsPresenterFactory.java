/*
 * Supplies TeacherDetailsPresenter instances for dependency injection. Each get() call reads a
 * fresh model and view from the two providers and builds a new presenter, so the factory never
 * keeps a presenter between calls. newInstance is a static shortcut that builds the factory from
 * the same two providers.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherDetailsPresenterFactory implements Factory<TeacherDetailsPresenter> {
  private final Provider<TeacherDetailsContract.Model> modelProvider;

  private final Provider<TeacherDetailsContract.View> viewProvider;

  public TeacherDetailsPresenterFactory(Provider<TeacherDetailsContract.Model> modelProvider,
      Provider<TeacherDetailsContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherDetailsPresenter get() {
    return createPresenter();
  }

  public TeacherDetailsPresenter createPresenter() {
    // Providers are read on every call rather than at construction, so each presenter gets
    // whatever the providers return at that moment.
    return new TeacherDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeacherDetailsPresenterFactory newInstance(
      Provider<TeacherDetailsContract.Model> modelProvider,
      Provider<TeacherDetailsContract.View> viewProvider) {
    return new TeacherDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
