/*
 * Dagger factory delegating to TeacherModule.provideRxPermissions.
 */
package com.torremex.b.app.modules.teacher.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final TeacherModule module;

  public TeacherModule_ProvideRxPermissionsFactory(TeacherModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Builds a new RxPermissions on each get, since the module constructs one per call and this
    // class keeps no instance; a null return would raise NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherModule_ProvideRxPermissionsFactory create(TeacherModule module) {
    return new TeacherModule_ProvideRxPermissionsFactory(module);
  }
}
