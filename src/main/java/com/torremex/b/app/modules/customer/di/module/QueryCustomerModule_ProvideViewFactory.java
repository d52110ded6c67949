package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.torremex.b.app.modules.customer.contract.CustomerListContract;

import dagger.internal.Factory;

/**
 * Supplies the CustomerListContract.View stored in a QueryCustomerModule, read through getView on
 * each call to get() or provideView().
 */
public final class QueryCustomerModule_ProvideViewFactory implements Factory<CustomerListContract.View> {
  private final QueryCustomerModule module;

  public QueryCustomerModule_ProvideViewFactory(QueryCustomerModule module) {
    this.module = module;
  }

  @Override
  public CustomerListContract.View get() {
    return provideView();
  }

  public CustomerListContract.View provideView() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below instead of returning null.
    return checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QueryCustomerModule_ProvideViewFactory create(QueryCustomerModule module) {
    return new QueryCustomerModule_ProvideViewFactory(module);
  }
}
