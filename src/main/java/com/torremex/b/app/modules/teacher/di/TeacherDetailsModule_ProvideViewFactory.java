/*
 * Dagger factory that lets the component inject TeacherDetailsContract.View by delegating to the
 * module.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for TeacherDetailsContract.View, returning the view given to the module's constructor.
 */
public final class TeacherDetailsModule_ProvideViewFactory implements Factory<TeacherDetailsContract.View> {
  private final TeacherDetailsModule module;

  public TeacherDetailsModule_ProvideViewFactory(TeacherDetailsModule module) {
    this.module = module;
  }

  @Override
  public TeacherDetailsContract.View get() {
    // Fails with NullPointerException and this message when the module holds a null view, so null
    // is never injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; the view is read on each get.
   */
  public static TeacherDetailsModule_ProvideViewFactory create(TeacherDetailsModule module) {
    return new TeacherDetailsModule_ProvideViewFactory(module);
  }
}
