/*
 * Supplies RxPermissions from ClassStudentInsertSelectModule through the Factory interface. get()
 * delegates to provideRxPermissions(), which checks the result for null.
 */
package com.torremex.b.app.modules.student.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassStudentInsertSelectRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final ClassStudentInsertSelectModule module;

  public ClassStudentInsertSelectRxPermissionsFactory(
      ClassStudentInsertSelectModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    // The module builds a new RxPermissions from view.getActivity() on every call, so callers that
    // need one shared instance must cache this factory, for example with DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassStudentInsertSelectRxPermissionsFactory create(
      ClassStudentInsertSelectModule module) {
    return new ClassStudentInsertSelectRxPermissionsFactory(module);
  }
}
