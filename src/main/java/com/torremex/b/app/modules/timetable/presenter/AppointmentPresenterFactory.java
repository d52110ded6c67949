/*
 * Builds AppointmentPresenter objects for dependency injection from a provider of the appointment
 * edit model and a provider of the edit view. Every get() call goes through newInstance(), which
 * asks each provider once and passes the model first and the view second to the presenter
 * constructor.
 */
package com.torremex.b.app.modules.timetable.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.torremex.b.app.modules.timetable.contract.AppointmentEditContract;

public final class AppointmentPresenterFactory implements Factory<AppointmentPresenter> {
  /**
   * Holds the model provider; its value becomes the presenter's first constructor argument.
   */
  private final Provider<AppointmentEditContract.AppointmentEditModel> viewProvider;

  private final Provider<AppointmentEditContract.AppointmentEditView> modelProvider;

  @Override
  public AppointmentPresenter get() {
    return newInstance();
  }

  public AppointmentPresenterFactory(Provider<AppointmentEditContract.AppointmentEditModel> viewProvider, Provider<AppointmentEditContract.AppointmentEditView> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  public AppointmentPresenter newInstance() {
    // No instance is cached here, so each call makes a new presenter.
    return new AppointmentPresenter(viewProvider.get(), modelProvider.get());
  }

  public static AppointmentPresenterFactory create(Provider<AppointmentEditContract.AppointmentEditModel> viewProvider, Provider<AppointmentEditContract.AppointmentEditView> modelProvider) {
    return new AppointmentPresenterFactory(viewProvider, modelProvider);
  }
}
