/*
 * Hands out the PreferentialContract view held by SelectDiscountModule; get calls provideView each
 * time and throws NullPointerException with the given message if the module holds a null view.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.PreferentialContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectDiscountModuleProvideViewFactory implements Factory<PreferentialContract.View> {
  private final SelectDiscountModule module;

  public SelectDiscountModuleProvideViewFactory(SelectDiscountModule module) {
    this.module = module;
  }

  @Override
  public PreferentialContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory per call, same as the constructor.
   */
  public static SelectDiscountModuleProvideViewFactory create(SelectDiscountModule module) {
    return new SelectDiscountModuleProvideViewFactory(module);
  }
}
