/*
 * Adapts FinanceModule.provideView to a Dagger Factory that returns the view object the module was
 * constructed with.
 */
package com.torremex.b.app.modules.finance.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torremex.b.app.modules.finance.contract.FinanceContract;

public final class FinanceModuleProvideViewFactory implements Factory<FinanceContract.View> {
  private final FinanceModule module;

  public FinanceModuleProvideViewFactory(FinanceModule module) {
    this.module = module;
  }

  /**
   * A null view given to the module is only caught here, on the first get, as a
   * NullPointerException.
   */
  @Override
  public FinanceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FinanceModuleProvideViewFactory create(FinanceModule module) {
    return new FinanceModuleProvideViewFactory(module);
  }
}
