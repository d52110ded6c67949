/*
 * Supplies ClassPresenter objects for Dagger. Each one is built from a CourseModel2 model and a
 * CourseView view taken from the two stored providers.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.CourseContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassPresenterFactory implements Factory<ClassPresenter> {
  private final Provider<CourseContract.CourseModel2> modelProvider;

  private final Provider<CourseContract.CourseView> viewProvider;

  public ClassPresenterFactory(
      Provider<CourseContract.CourseModel2> modelProvider,
      Provider<CourseContract.CourseView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassPresenter get() {
    // Both providers are asked on every call, model first, so each get() returns a new presenter.
    return new ClassPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with these providers.
   */
  public static ClassPresenterFactory create(
      Provider<CourseContract.CourseModel2> modelProvider,
      Provider<CourseContract.CourseView> viewProvider) {
    return new ClassPresenterFactory(modelProvider, viewProvider);
  }
}
