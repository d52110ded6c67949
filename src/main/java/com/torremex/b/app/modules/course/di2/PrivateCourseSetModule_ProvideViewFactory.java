/*
 * Factory that yields the private-course view by asking the module for the view it was built with,
 * and fails on null.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.PrivateCourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateCourseSetModule_ProvideViewFactory
    implements Factory<PrivateCourseContract.PrivateCourseView> {
  private final PrivateCourseSetModule module;

  public PrivateCourseSetModule_ProvideViewFactory(PrivateCourseSetModule module) {
    this.module = module;
  }

  @Override
  public PrivateCourseContract.PrivateCourseView get() {
    return provideView();
  }

  /**
   * Every call returns the one view object that the module stores; a null view passed to the
   * module's constructor surfaces here as a NullPointerException.
   */
  public PrivateCourseContract.PrivateCourseView provideView() {
    return Preconditions.checkNotNull(module.providePrivateCourseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivateCourseSetModule_ProvideViewFactory create(PrivateCourseSetModule module) {
    return new PrivateCourseSetModule_ProvideViewFactory(module);
  }
}
