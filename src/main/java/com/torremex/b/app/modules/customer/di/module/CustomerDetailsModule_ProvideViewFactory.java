/*
 * Supplies the CustomerInfoContract.View stored in a CustomerDetailsModule, reading it through
 * getView each time get() or provideView() is called.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;

import dagger.internal.Factory;

public final class CustomerDetailsModule_ProvideViewFactory implements Factory<CustomerInfoContract.View> {
  private final CustomerDetailsModule module;

  public CustomerDetailsModule_ProvideViewFactory(CustomerDetailsModule module) {
    this.module = module;
  }

  @Override
  public CustomerInfoContract.View get() {
    return provideView();
  }

  public CustomerInfoContract.View provideView() {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below instead of returning null.
    return checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerDetailsModule_ProvideViewFactory create(CustomerDetailsModule module) {
    return new CustomerDetailsModule_ProvideViewFactory(module);
  }
}
