/*
 * Builds TimetableAddConfirmPresenter objects for dependency injection from a timetable submit
 * model provider and a submit view provider. get() delegates to newInstance(), which asks each
 * provider once per call and passes the model first and the view second to the presenter
 * constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;

public final class TimetableAddConfirmPresenterFactory implements Factory<TimetableAddConfirmPresenter> {
  /**
   * Holds the submit model provider; the view provider below supplies the second argument.
   */
  private final Provider<TimetableSubmitContract.TimetableSubmitModel> viewProvider;

  private final Provider<TimetableSubmitContract.TimetableSubmitView> modelProvider;

  @Override
  public TimetableAddConfirmPresenter get() {
    return newInstance();
  }

  public TimetableAddConfirmPresenterFactory(Provider<TimetableSubmitContract.TimetableSubmitModel> viewProvider, Provider<TimetableSubmitContract.TimetableSubmitView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public TimetableAddConfirmPresenter newInstance() {
    // Nothing is cached; each call yields a new presenter from fresh provider values.
    return new TimetableAddConfirmPresenter(viewProvider.get(), modelProvider.get());
  }

  public static TimetableAddConfirmPresenterFactory create(Provider<TimetableSubmitContract.TimetableSubmitModel> viewProvider, Provider<TimetableSubmitContract.TimetableSubmitView> modelProvider) {
    return new TimetableAddConfirmPresenterFactory(viewProvider, modelProvider);
  }
}
