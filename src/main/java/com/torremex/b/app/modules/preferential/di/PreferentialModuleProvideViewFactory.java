/*
 * Yields the list contract's View, which the module returns exactly as it was given to the
 * module's constructor.
 */
package com.torremex.b.app.modules.preferential.di;

import com.torremex.b.app.modules.preferential.contract.PreferentialContract;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PreferentialModuleProvideViewFactory implements Factory<PreferentialContract.View> {
  private final PreferentialModule module;

  public PreferentialModuleProvideViewFactory(PreferentialModule module) {
    this.module = module;
  }

  @Override
  public PreferentialContract.View get() {
    // A module built with a null View makes every get() throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferentialModuleProvideViewFactory create(PreferentialModule module) {
    return new PreferentialModuleProvideViewFactory(module);
  }
}
