/*
 * Builds TimetableScheduledCoursePresenter objects for dependency injection from a
 * TimetableAllList model provider and a TimetableAllList view provider. get() delegates to
 * newInstance(), which asks each provider once per call and passes the model first and the view
 * second to the presenter constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;

public final class TimetableScheduledCoursePresenterFactory implements Factory<TimetableScheduledCoursePresenter> {
  /**
   * Holds the model provider; the view provider below fills the second argument.
   */
  private final Provider<TimetableAllListContract.TimetableAllListModel> viewProvider;

  private final Provider<TimetableAllListContract.TimetableAllListView> modelProvider;

  @Override
  public TimetableScheduledCoursePresenter get() {
    return newInstance();
  }

  public TimetableScheduledCoursePresenterFactory(Provider<TimetableAllListContract.TimetableAllListModel> viewProvider, Provider<TimetableAllListContract.TimetableAllListView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public TimetableScheduledCoursePresenter newInstance() {
    // Nothing is cached here; each call builds a new presenter from fresh provider values.
    return new TimetableScheduledCoursePresenter(viewProvider.get(), modelProvider.get());
  }

  public static TimetableScheduledCoursePresenterFactory create(Provider<TimetableAllListContract.TimetableAllListModel> viewProvider, Provider<TimetableAllListContract.TimetableAllListView> modelProvider) {
    return new TimetableScheduledCoursePresenterFactory(viewProvider, modelProvider);
  }
}
