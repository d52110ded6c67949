package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

/**
 * Supplies RxPermissions by calling QueryCustomerModule.provideRxPermissions on every get(). Each
 * call returns the new instance that method constructs from the view's activity.
 */
public final class QueryCustomerModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final QueryCustomerModule module;

  public QueryCustomerModule_ProvideRxPermissionsFactory(QueryCustomerModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    // A null from the module becomes a NullPointerException with this message.
    return checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QueryCustomerModule_ProvideRxPermissionsFactory create(QueryCustomerModule module) {
    return new QueryCustomerModule_ProvideRxPermissionsFactory(module);
  }
}
