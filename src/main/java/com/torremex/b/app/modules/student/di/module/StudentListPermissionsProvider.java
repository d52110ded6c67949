/*
 * Factory returning StudentListModule.providePermissions(), which builds a new RxPermissions from
 * the view's activity each time.
 */
package com.torremex.b.app.modules.student.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentListPermissionsProvider implements Factory<RxPermissions> {
  private final StudentListModule module;

  public StudentListPermissionsProvider(StudentListModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // No instance is held here, so every get() yields a fresh one. A null would throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentListPermissionsProvider create(StudentListModule module) {
    return new StudentListPermissionsProvider(module);
  }
}
