/*
 * Supplies CoursePresenter objects for Dagger. Each one is built from a CoursePageModel model and
 * a CoursePageView view taken from the stored providers.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.CoursePageContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
  private final Provider<CoursePageContract.CoursePageModel> modelProvider;

  private final Provider<CoursePageContract.CoursePageView> viewProvider;

  public CoursePresenterFactory(
      Provider<CoursePageContract.CoursePageModel> modelProvider,
      Provider<CoursePageContract.CoursePageView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoursePresenter get() {
    // Both providers are asked on every call, model before view, and a new presenter is returned
    // each time.
    return new CoursePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor. It takes the same providers and calls none of them.
   */
  public static CoursePresenterFactory create(
      Provider<CoursePageContract.CoursePageModel> modelProvider,
      Provider<CoursePageContract.CoursePageView> viewProvider) {
    return new CoursePresenterFactory(modelProvider, viewProvider);
  }
}
