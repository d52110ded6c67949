/*
 * Builds TimetableSelectClassPresenter objects for dependency injection from a course class list
 * model provider and a course class list view provider. get() delegates to newInstance(), which
 * asks each provider once per call and passes the model first and the view second to the presenter
 * constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;

public final class TimetableSelectClassPresenterFactory implements Factory<TimetableSelectClassPresenter> {
  /**
   * Holds the model provider, used for the first constructor argument.
   */
  private final Provider<CourseClassListContract.CourseClassListModel> viewProvider;

  private final Provider<CourseClassListContract.CourseClassListView> modelProvider;

  @Override
  public TimetableSelectClassPresenter get() {
    return newInstance();
  }

  public TimetableSelectClassPresenterFactory(Provider<CourseClassListContract.CourseClassListModel> viewProvider, Provider<CourseClassListContract.CourseClassListView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public TimetableSelectClassPresenter newInstance() {
    // No caching: every call yields a new presenter from fresh provider values.
    return new TimetableSelectClassPresenter(viewProvider.get(), modelProvider.get());
  }

  public static TimetableSelectClassPresenterFactory create(Provider<CourseClassListContract.CourseClassListModel> viewProvider, Provider<CourseClassListContract.CourseClassListView> modelProvider) {
    return new TimetableSelectClassPresenterFactory(viewProvider, modelProvider);
  }
}
