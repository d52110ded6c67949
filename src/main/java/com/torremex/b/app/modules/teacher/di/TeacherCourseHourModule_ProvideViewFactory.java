/*
 * Dagger factory that connects TeacherCourseHourModule.provideView to the component, so
 * TeacherCourseHourContract.View can be injected.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for TeacherCourseHourContract.View, returning the view held by the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherCourseHourModule_ProvideViewFactory implements Factory<TeacherCourseHourContract.View> {
  private final TeacherCourseHourModule module;

  public TeacherCourseHourModule_ProvideViewFactory(TeacherCourseHourModule module) {
    this.module = module;
  }

  @Override
  public TeacherCourseHourContract.View get() {
    // The check runs on each call, so a module constructed with a null view fails here with
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Only wraps the module; no view is read until get is called.
  public static TeacherCourseHourModule_ProvideViewFactory create(TeacherCourseHourModule module) {
    return new TeacherCourseHourModule_ProvideViewFactory(module);
  }
}
