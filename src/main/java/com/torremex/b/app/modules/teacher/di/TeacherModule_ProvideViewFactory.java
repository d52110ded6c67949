/*
 * Dagger factory that supplies TeacherContract.View to the component by calling
 * TeacherModule.provideView.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for TeacherContract.View, returning the module's view.
 */
public final class TeacherModule_ProvideViewFactory implements Factory<TeacherContract.View> {
  private final TeacherModule module;

  public TeacherModule_ProvideViewFactory(TeacherModule module) {
    this.module = module;
  }

  @Override
  public TeacherContract.View get() {
    // A null view held by the module makes this throw NullPointerException with the message, so
    // injection never yields a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module without reading it.
   */
  public static TeacherModule_ProvideViewFactory create(TeacherModule module) {
    return new TeacherModule_ProvideViewFactory(module);
  }
}
