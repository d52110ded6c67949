/*
 * Builds SelectTimetablePresenter objects for dependency injection from a provider of
 * TimetableSelectTimeModel2 and a provider of the timetable select time view. get() delegates to
 * newInstance(), which asks each provider once per call and passes the model first and the view
 * second to the presenter constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;

public final class SelectTimetablePresenterFactory implements Factory<SelectTimetablePresenter> {
  /**
   * Holds the model provider; its value is the presenter's first constructor argument.
   */
  private final Provider<TimetableSelectTimeContract.TimetableSelectTimeModel2> viewProvider;

  private final Provider<TimetableSelectTimeContract.TimetableSelectTimeView> modelProvider;

  @Override
  public SelectTimetablePresenter get() {
    return newInstance();
  }

  public SelectTimetablePresenterFactory(Provider<TimetableSelectTimeContract.TimetableSelectTimeModel2> viewProvider, Provider<TimetableSelectTimeContract.TimetableSelectTimeView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public SelectTimetablePresenter newInstance() {
    // Nothing is cached, so each call yields a new presenter built from fresh provider values.
    return new SelectTimetablePresenter(viewProvider.get(), modelProvider.get());
  }

  public static SelectTimetablePresenterFactory create(Provider<TimetableSelectTimeContract.TimetableSelectTimeModel2> viewProvider, Provider<TimetableSelectTimeContract.TimetableSelectTimeView> modelProvider) {
    return new SelectTimetablePresenterFactory(viewProvider, modelProvider);
  }
}
