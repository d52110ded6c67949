/*
 * Builds ScheduleTimePresenter objects for dependency injection from a provider of
 * ScheduleTimeModel2 and a provider of the schedule time view. get() delegates to newInstance(),
 * which asks each provider once per call and passes the model first and the view second to the
 * presenter constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;

public final class ScheduleTimePresenterFactory implements Factory<ScheduleTimePresenter> {
  /**
   * Holds the model provider, used for the first constructor argument.
   */
  private final Provider<ScheduleTimeContract.ScheduleTimeModel2> viewProvider;

  private final Provider<ScheduleTimeContract.ScheduleTimeView> modelProvider;

  @Override
  public ScheduleTimePresenter get() {
    return newInstance();
  }

  public ScheduleTimePresenterFactory(Provider<ScheduleTimeContract.ScheduleTimeModel2> viewProvider, Provider<ScheduleTimeContract.ScheduleTimeView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public ScheduleTimePresenter newInstance() {
    // No instance is cached, so repeated calls yield separate presenters.
    return new ScheduleTimePresenter(viewProvider.get(), modelProvider.get());
  }

  public static ScheduleTimePresenterFactory create(Provider<ScheduleTimeContract.ScheduleTimeModel2> viewProvider, Provider<ScheduleTimeContract.ScheduleTimeView> modelProvider) {
    return new ScheduleTimePresenterFactory(viewProvider, modelProvider);
  }
}
