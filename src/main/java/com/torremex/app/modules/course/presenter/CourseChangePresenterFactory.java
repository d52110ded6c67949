/*
 * Supplies CourseChangePresenter objects for Dagger. Each one is built from the CourseChangeModel2
 * and CourseChangeView providers held in its two fields.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.CourseChangeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseChangePresenterFactory implements Factory<CourseChangePresenter> {
  private final Provider<CourseChangeContract.CourseChangeModel2> modelProvider;

  private final Provider<CourseChangeContract.CourseChangeView> viewProvider;

  public CourseChangePresenterFactory(
      Provider<CourseChangeContract.CourseChangeModel2> modelProvider,
      Provider<CourseChangeContract.CourseChangeView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseChangePresenter get() {
    // A fresh model and view are pulled from the providers on every call, so no presenter is
    // reused between calls.
    return new CourseChangePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor. It only wraps the given providers and calls neither of
   * them yet.
   */
  public static CourseChangePresenterFactory create(
      Provider<CourseChangeContract.CourseChangeModel2> modelProvider,
      Provider<CourseChangeContract.CourseChangeView> viewProvider) {
    return new CourseChangePresenterFactory(modelProvider, viewProvider);
  }
}
