/*
 * Supplies the CustomerDetailsContract.View held by an AddCustomerModule; get() and provideView()
 * both read it through the module's getView on every call.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;

import dagger.internal.Factory;

public final class AddCustomerModule_ProvideViewFactory implements Factory<CustomerDetailsContract.View> {
  private final AddCustomerModule module;

  public AddCustomerModule_ProvideViewFactory(AddCustomerModule module) {
    this.module = module;
  }

  @Override
  public CustomerDetailsContract.View get() {
    return provideView();
  }

  public CustomerDetailsContract.View provideView() {
    // A view left null in the module fails here with a NullPointerException carrying this message
    // rather than being returned.
    return checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddCustomerModule_ProvideViewFactory create(AddCustomerModule module) {
    return new AddCustomerModule_ProvideViewFactory(module);
  }
}
