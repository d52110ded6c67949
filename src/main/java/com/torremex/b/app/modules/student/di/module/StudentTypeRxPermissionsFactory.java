/*
 * Supplies RxPermissions from StudentTypeModule through the Factory interface. get() delegates to
 * provideRxPermissions(), which rejects null.
 */
package com.torremex.b.app.modules.student.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentTypeRxPermissionsFactory implements Factory<RxPermissions> {
  private final StudentTypeModule module;

  public StudentTypeRxPermissionsFactory(StudentTypeModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    // Returns a new instance per call, because the module constructs one each time.
    // StudentTypeComponentImpl caches the first instance.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentTypeRxPermissionsFactory create(StudentTypeModule module) {
    return new StudentTypeRxPermissionsFactory(module);
  }
}
