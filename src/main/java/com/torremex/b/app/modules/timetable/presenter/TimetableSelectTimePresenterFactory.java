/*
 * Builds TimetableSelectTimePresenter objects for dependency injection from a
 * TimetableSelectTimeValidate model provider and the matching view provider. get() delegates to
 * newInstance(), which asks each provider once per call and passes the model first and the view
 * second to the presenter constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;

public final class TimetableSelectTimePresenterFactory implements Factory<TimetableSelectTimePresenter> {
  /**
   * Holds the validate model provider; its value is the presenter's first constructor argument.
   */
  private final Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel> viewProvider;

  /**
   * Holds the validate view provider, used for the second constructor argument.
   */
  private final Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView> modelProvider;

  @Override
  public TimetableSelectTimePresenter get() {
    return newInstance();
  }

  public TimetableSelectTimePresenterFactory(Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel> viewProvider, Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public TimetableSelectTimePresenter newInstance() {
    // Nothing is cached here; each call builds a new presenter from fresh provider values.
    return new TimetableSelectTimePresenter(viewProvider.get(), modelProvider.get());
  }

  public static TimetableSelectTimePresenterFactory create(Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel> viewProvider, Provider<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView> modelProvider) {
    return new TimetableSelectTimePresenterFactory(viewProvider, modelProvider);
  }
}
