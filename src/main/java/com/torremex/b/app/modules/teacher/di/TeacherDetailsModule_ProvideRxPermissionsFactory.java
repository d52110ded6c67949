/*
 * Dagger factory that obtains RxPermissions from TeacherDetailsModule.provideRxPermissions.
 */
package com.torremex.b.app.modules.teacher.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherDetailsModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final TeacherDetailsModule module;

  public TeacherDetailsModule_ProvideRxPermissionsFactory(TeacherDetailsModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Each get constructs a new RxPermissions, since the module method uses new and this class
    // stores nothing; two calls give two distinct objects.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TeacherDetailsModule_ProvideRxPermissionsFactory create(TeacherDetailsModule module) {
    return new TeacherDetailsModule_ProvideRxPermissionsFactory(module);
  }
}
