/*
 * Dagger Factory that returns the view held by a CourseChangeModule, checked for null each time
 * get runs.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseChangeModule_ProvideViewFactory
    implements Factory<CourseChangeContract.CourseChangeView> {
  private final CourseChangeModule module;

  public CourseChangeModule_ProvideViewFactory(CourseChangeModule module) {
    this.module = module;
  }

  @Override
  public CourseChangeContract.CourseChangeView get() {
    return provideView();
  }

  public CourseChangeContract.CourseChangeView provideView() {
    // The module returns its stored view, so constructing it with null makes this throw
    // NullPointerException on every call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseChangeModule_ProvideViewFactory create(CourseChangeModule module) {
    return new CourseChangeModule_ProvideViewFactory(module);
  }
}
