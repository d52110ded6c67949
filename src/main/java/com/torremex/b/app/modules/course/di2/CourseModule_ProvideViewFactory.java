/*
 * Dagger Factory returning the CoursePageView stored in a CourseModule, with a null check on each
 * get.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CoursePageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseModule_ProvideViewFactory
    implements Factory<CoursePageContract.CoursePageView> {
  private final CourseModule module;

  public CourseModule_ProvideViewFactory(CourseModule module) {
    this.module = module;
  }

  @Override
  public CoursePageContract.CoursePageView get() {
    return provideView();
  }

  public CoursePageContract.CoursePageView provideView() {
    // The module returns its stored view, so constructing it with null makes every call throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseModule_ProvideViewFactory create(CourseModule module) {
    return new CourseModule_ProvideViewFactory(module);
  }
}
