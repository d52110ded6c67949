/*
 * Builds SelectCoursePresenter objects for dependency injection from a course list model provider
 * and a course list view provider. get() delegates to newInstance(), which asks each provider once
 * per call and passes the model first and the view second to the presenter constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.CourseListContract;

public final class SelectCoursePresenterFactory implements Factory<SelectCoursePresenter> {
  /**
   * Holds the model provider, despite the field name.
   */
  private final Provider<CourseListContract.CourseListModel> viewProvider;

  private final Provider<CourseListContract.CourseListView> modelProvider;

  @Override
  public SelectCoursePresenter get() {
    return newInstance();
  }

  public SelectCoursePresenterFactory(Provider<CourseListContract.CourseListModel> viewProvider, Provider<CourseListContract.CourseListView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public SelectCoursePresenter newInstance() {
    // Every call yields a new presenter.
    return new SelectCoursePresenter(viewProvider.get(), modelProvider.get());
  }

  public static SelectCoursePresenterFactory create(Provider<CourseListContract.CourseListModel> viewProvider, Provider<CourseListContract.CourseListView> modelProvider) {
    return new SelectCoursePresenterFactory(viewProvider, modelProvider);
  }
}
