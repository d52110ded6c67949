/*
 * Dagger factory for SelectTimetablePresenter. It stores providers for the contract's Model and
 * View; on every get() or newInstance() it asks both providers for their current instances and
 * builds a new presenter from them.
 */
package com.torremex.b.app.modules.video.presenter;

import com.torremex.b.app.modules.video.contract.CourseListContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectTimetablePresenterFactory implements Factory<SelectTimetablePresenter> {
  /**
   * The providers are read only when a presenter is built, never in the constructor.
   */
  private final Provider<CourseListContract.Model> modelProvider;

  private final Provider<CourseListContract.View> viewProvider;

  public SelectTimetablePresenterFactory(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectTimetablePresenter get() {
    return newInstance();
  }

  public SelectTimetablePresenter newInstance() {
    return new SelectTimetablePresenter(modelProvider.get(), viewProvider.get());
  }

  public static SelectTimetablePresenterFactory create(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View> viewProvider) {
    return new SelectTimetablePresenterFactory(modelProvider, viewProvider);
  }
}
