/*
 * Provides the BannerListContract.View binding: get() hands back the view held by BannerListModule
 * and fails fast on null. The module must therefore receive a non-null view when it is built.
 */
package com.torremex.b.app.modules.cterminal.di.banneradd;

import com.torremex.b.app.modules.cterminal.contract.BannerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerListModule_ProvideViewFactory implements Factory<BannerListContract.View> {
  private final BannerListModule module;

  public BannerListModule_ProvideViewFactory(BannerListModule module) {
    this.module = module;
  }

  @Override
  public BannerListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BannerListModule_ProvideViewFactory create(BannerListModule module) {
    return new BannerListModule_ProvideViewFactory(module);
  }
}
