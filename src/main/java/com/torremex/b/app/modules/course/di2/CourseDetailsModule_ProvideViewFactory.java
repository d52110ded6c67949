/*
 * Dagger Factory supplying the DaokeDetailView stored in a CourseDetailsModule, with a null check
 * on each get.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailsModule_ProvideViewFactory
    implements Factory<DaokeDetailContract.DaokeDetailView> {
  private final CourseDetailsModule module;

  public CourseDetailsModule_ProvideViewFactory(CourseDetailsModule module) {
    this.module = module;
  }

  @Override
  public DaokeDetailContract.DaokeDetailView get() {
    return provideView();
  }

  public DaokeDetailContract.DaokeDetailView provideView() {
    // Since the module returns its stored view, a module built with null makes each call throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseDetailsModule_ProvideViewFactory create(CourseDetailsModule module) {
    return new CourseDetailsModule_ProvideViewFactory(module);
  }
}
