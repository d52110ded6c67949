/*
 * Dagger factory that exposes the view held by a TeacherAddModule to the component graph.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.CourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CourseContract.View; it returns whatever view the module was constructed with.
 */
public final class TeacherAddModule_ProvideViewFactory implements Factory<CourseContract.View> {
  private final TeacherAddModule module;

  public TeacherAddModule_ProvideViewFactory(TeacherAddModule module) {
    this.module = module;
  }

  @Override
  public CourseContract.View get() {
    // A module built with a null view makes every get call throw NullPointerException instead of
    // returning null; otherwise the same view object comes back on each call.
    return Preconditions.checkNotNull(
            module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherAddModule_ProvideViewFactory create(TeacherAddModule module) {
    return new TeacherAddModule_ProvideViewFactory(module);
  }
}
