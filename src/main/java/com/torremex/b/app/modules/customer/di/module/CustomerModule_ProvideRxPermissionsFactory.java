/*
 * Supplies RxPermissions by calling CustomerModule.provideRxPermissions on every get(). That
 * method constructs a new object each time, so repeated calls do not share one.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

public final class CustomerModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final CustomerModule module;

  public CustomerModule_ProvideRxPermissionsFactory(CustomerModule module) {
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

  public static CustomerModule_ProvideRxPermissionsFactory create(CustomerModule module) {
    return new CustomerModule_ProvideRxPermissionsFactory(module);
  }
}
