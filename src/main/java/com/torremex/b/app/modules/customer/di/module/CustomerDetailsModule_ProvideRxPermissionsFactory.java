/*
 * Supplies RxPermissions by calling CustomerDetailsModule.provideRxPermissions on every get().
 * Each call therefore yields the new instance that the module method builds from the view's
 * activity.
 */
package com.torremex.b.app.modules.customer.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

public final class CustomerDetailsModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final CustomerDetailsModule module;

  public CustomerDetailsModule_ProvideRxPermissionsFactory(CustomerDetailsModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    // A null from the module raises a NullPointerException with this message.
    return checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerDetailsModule_ProvideRxPermissionsFactory create(CustomerDetailsModule module) {
    return new CustomerDetailsModule_ProvideRxPermissionsFactory(module);
  }
}
