/*
 * Supplies the timetable init view held by TimetableAddModule, checking on every get() that it is
 * not null.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableInitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTimetableAddViewFactory implements Factory<TimetableInitContract.TimetableInitView> {
  private final TimetableAddModule module;

  public ProvideTimetableAddViewFactory(TimetableAddModule module) {
    this.module = module;
  }

  @Override
  public TimetableInitContract.TimetableInitView get() {
    return provideView();
  }

  public static ProvideTimetableAddViewFactory create(TimetableAddModule module) {
    return new ProvideTimetableAddViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws NullPointerException with the message
   * below instead of injecting null.
   */
  public TimetableInitContract.TimetableInitView provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
