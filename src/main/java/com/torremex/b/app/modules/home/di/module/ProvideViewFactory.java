/*
 * Exposes the view stored in a HomeModule as a provider. get returns whatever provideView gives
 * back and throws NullPointerException with the shown message when that is null, for example when
 * the module was built with a null view.
 */
package com.torremex.b.app.modules.home.di.module;

import com.torremex.b.app.modules.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public ProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideViewFactory create(HomeModule module) {
    return new ProvideViewFactory(module);
  }
}
