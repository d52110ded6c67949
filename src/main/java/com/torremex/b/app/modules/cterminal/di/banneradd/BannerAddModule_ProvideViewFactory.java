/*
 * Provides the BannerContract.View binding: get() returns the view stored in BannerAddModule and
 * throws if it is null. The module must therefore be built with a non-null view before the graph
 * resolves it.
 */
package com.torremex.b.app.modules.cterminal.di.banneradd;

import com.torremex.b.app.modules.cterminal.contract.BannerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerAddModule_ProvideViewFactory implements Factory<BannerContract.View> {
  private final BannerAddModule module;

  public BannerAddModule_ProvideViewFactory(BannerAddModule module) {
    this.module = module;
  }

  @Override
  public BannerContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BannerAddModule_ProvideViewFactory create(BannerAddModule module) {
    return new BannerAddModule_ProvideViewFactory(module);
  }
}
