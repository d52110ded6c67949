/*
 * Supplies the AddCustomerContract.View held by a CustomerModule, fetched through getView on each
 * call to get() or provideView().
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.AddCustomerContract;

import dagger.internal.Factory;

public final class CustomerModule_ProvideViewFactory implements Factory<AddCustomerContract.View> {
  private final CustomerModule module;

  public CustomerModule_ProvideViewFactory(CustomerModule module) {
    this.module = module;
  }

  @Override
  public AddCustomerContract.View get() {
    return provideView();
  }

  public AddCustomerContract.View provideView() {
    // A null view stored in the module fails here with a NullPointerException carrying this
    // message.
    return checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerModule_ProvideViewFactory create(CustomerModule module) {
    return new CustomerModule_ProvideViewFactory(module);
  }
}
