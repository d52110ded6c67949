/*
 * Supplies CourseEditPresenter objects for Dagger. Each one is built from a CourseManageModel
 * model and a CourseManageView view pulled from the two stored providers.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.CourseManageContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseEditPresenterFactory implements Factory<CourseEditPresenter> {
  private final Provider<CourseManageContract.CourseManageModel> modelProvider;

  private final Provider<CourseManageContract.CourseManageView> viewProvider;

  public CourseEditPresenterFactory(
      Provider<CourseManageContract.CourseManageModel> modelProvider,
      Provider<CourseManageContract.CourseManageView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseEditPresenter get() {
    // Each call asks both providers again, model first, so each get() yields a new presenter.
    return new CourseEditPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor. The providers are only stored here and are first called
   * in get().
   */
  public static CourseEditPresenterFactory create(
      Provider<CourseManageContract.CourseManageModel> modelProvider,
      Provider<CourseManageContract.CourseManageView> viewProvider) {
    return new CourseEditPresenterFactory(modelProvider, viewProvider);
  }
}
