/*
 * Turns SelectTimetableModule.provideView into a Provider that returns the module's stored view on
 * every get.
 */
package com.torremex.b.app.modules.video.di.module;

import com.torremex.b.app.modules.video.contract.CourseListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTimetableModule_ProvideViewFactory implements Factory<CourseListContract.View> {
  private final SelectTimetableModule module;

  public SelectTimetableModule_ProvideViewFactory(SelectTimetableModule module) {
    this.module = module;
  }

  @Override
  public CourseListContract.View get() {
    // A module built with a null view fails here with NullPointerException, on the first get
    // rather than at construction.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectTimetableModule_ProvideViewFactory create(SelectTimetableModule module) {
    return new SelectTimetableModule_ProvideViewFactory(module);
  }
}
