/*
 * Dagger Factory that delegates each get to ClassDetailsModule.providePermissions and rejects a
 * null result.
 */
package com.torremex.b.app.modules.course.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassDetailsModule_ProvidePermissionsFactory implements Factory<RxPermissions> {
  private final ClassDetailsModule module;

  public ClassDetailsModule_ProvidePermissionsFactory(ClassDetailsModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return providePermissions();
  }

  public RxPermissions providePermissions() {
    // No caching here: every get makes the module construct a new RxPermissions, and a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassDetailsModule_ProvidePermissionsFactory create(ClassDetailsModule module) {
    return new ClassDetailsModule_ProvidePermissionsFactory(module);
  }
}
