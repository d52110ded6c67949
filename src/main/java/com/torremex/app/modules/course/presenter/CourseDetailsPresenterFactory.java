/*
 * Supplies CourseDetailsPresenter objects for Dagger. Each one is built from a DaokeDetailModel
 * model and a DaokeDetailView view taken from the stored providers.
 */
package com.torremex.app.modules.course.presenter;

import com.torremex.b.app.modules.course.contract.DaokeDetailContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseDetailsPresenterFactory implements Factory<CourseDetailsPresenter> {
  private final Provider<DaokeDetailContract.DaokeDetailModel> modelProvider;

  private final Provider<DaokeDetailContract.DaokeDetailView> viewProvider;

  public CourseDetailsPresenterFactory(
      Provider<DaokeDetailContract.DaokeDetailModel> modelProvider,
      Provider<DaokeDetailContract.DaokeDetailView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CourseDetailsPresenter get() {
    // Every call asks both providers, model before view, and returns a new presenter.
    return new CourseDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut for the constructor. It stores the providers without calling them, so nothing
   * is built until get().
   */
  public static CourseDetailsPresenterFactory create(
      Provider<DaokeDetailContract.DaokeDetailModel> modelProvider,
      Provider<DaokeDetailContract.DaokeDetailView> viewProvider) {
    return new CourseDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
