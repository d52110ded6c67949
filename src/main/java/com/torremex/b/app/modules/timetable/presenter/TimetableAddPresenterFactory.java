/*
 * Builds TimetableAddPresenter objects for dependency injection from a timetable init model
 * provider and an init view provider. get() delegates to newInstance(), which asks each provider
 * once per call and passes the model first and the view second to the presenter constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;

public final class TimetableAddPresenterFactory implements Factory<TimetableAddPresenter> {
  /**
   * Holds the init model provider, used for the first constructor argument.
   */
  private final Provider<TimetableInitContract.TimetableInitModel> viewProvider;

  private final Provider<TimetableInitContract.TimetableInitView> modelProvider;

  @Override
  public TimetableAddPresenter get() {
    return newInstance();
  }

  public TimetableAddPresenterFactory(Provider<TimetableInitContract.TimetableInitModel> viewProvider, Provider<TimetableInitContract.TimetableInitView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public TimetableAddPresenter newInstance() {
    // No caching: every call yields a new presenter.
    return new TimetableAddPresenter(viewProvider.get(), modelProvider.get());
  }

  public static TimetableAddPresenterFactory create(Provider<TimetableInitContract.TimetableInitModel> viewProvider, Provider<TimetableInitContract.TimetableInitView> modelProvider) {
    return new TimetableAddPresenterFactory(viewProvider, modelProvider);
  }
}
