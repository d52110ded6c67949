/*
 * Dagger Factory yielding the CourseContract.CourseView stored in a ClassModule, with a null check
 * on each get.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassModule_ProvideViewFactory implements Factory<CourseContract.CourseView> {
  private final ClassModule module;

  public ClassModule_ProvideViewFactory(ClassModule module) {
    this.module = module;
  }

  @Override
  public CourseContract.CourseView get() {
    return provideView();
  }

  public CourseContract.CourseView provideView() {
    // A ClassModule constructed with a null view makes every call throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassModule_ProvideViewFactory create(ClassModule module) {
    return new ClassModule_ProvideViewFactory(module);
  }
}
