/*
 * Supplies the enroll view by reading it back from EnrollModule on each get, throwing
 * NullPointerException with the given message when the module holds a null view.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.EnrollContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnrollModuleProvideViewFactory implements Factory<EnrollContract.View> {
  private final EnrollModule module;

  public EnrollModuleProvideViewFactory(EnrollModule module) {
    this.module = module;
  }

  @Override
  public EnrollContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; no instance is cached.
   */
  public static EnrollModuleProvideViewFactory create(EnrollModule module) {
    return new EnrollModuleProvideViewFactory(module);
  }
}
