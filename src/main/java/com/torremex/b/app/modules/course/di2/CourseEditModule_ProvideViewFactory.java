/*
 * Dagger Factory returning the CourseManageView held by a CourseEditModule, checked for null on
 * each get.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseManageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseEditModule_ProvideViewFactory
    implements Factory<CourseManageContract.CourseManageView> {
  private final CourseEditModule module;

  public CourseEditModule_ProvideViewFactory(CourseEditModule module) {
    this.module = module;
  }

  @Override
  public CourseManageContract.CourseManageView get() {
    return provideView();
  }

  public CourseManageContract.CourseManageView provideView() {
    // The module hands back its stored view, so one constructed with null makes every call throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseEditModule_ProvideViewFactory create(CourseEditModule module) {
    return new CourseEditModule_ProvideViewFactory(module);
  }
}
