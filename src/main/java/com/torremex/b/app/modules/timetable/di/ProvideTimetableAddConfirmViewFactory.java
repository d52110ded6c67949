/*
 * Supplies the view for the timetable add-confirm screen by asking TimetableAddConfirmModule for
 * it each time get() is called, and refuses a null result.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTimetableAddConfirmViewFactory implements Factory<TimetableSubmitContract.TimetableSubmitView> {
  private final TimetableAddConfirmModule module;

  public ProvideTimetableAddConfirmViewFactory(TimetableAddConfirmModule module) {
    this.module = module;
  }

  @Override
  public TimetableSubmitContract.TimetableSubmitView get() {
    return provideView();
  }

  public static ProvideTimetableAddConfirmViewFactory create(TimetableAddConfirmModule module) {
    return new ProvideTimetableAddConfirmViewFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if getView() returns null, so an unset view
   * shows up here at injection time.
   */
  public TimetableSubmitContract.TimetableSubmitView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
