/*
 * Yields the edit contract's View by reading it from the module, which returns whatever was passed
 * to the module's constructor.
 */
package com.torremex.b.app.modules.preferential.di;

import com.torremex.b.app.modules.preferential.contract.PreferentialEditContract;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PreferentialAddModuleProvideViewFactory implements Factory<PreferentialEditContract.View> {
  private final PreferentialAddModule module;

  public PreferentialAddModuleProvideViewFactory(PreferentialAddModule module) {
    this.module = module;
  }

  @Override
  public PreferentialEditContract.View get() {
    // The module's view is set only in its constructor, so a module built with a null View makes
    // every get() throw a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferentialAddModuleProvideViewFactory create(PreferentialAddModule module) {
    return new PreferentialAddModuleProvideViewFactory(module);
  }
}
