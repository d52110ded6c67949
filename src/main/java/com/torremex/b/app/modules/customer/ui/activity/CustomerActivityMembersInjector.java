/*
 * Assigns RxPermissions to a CustomerActivity through the static injectPermissions. The interface
 * method injectMembers leaves the instance unchanged.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class CustomerActivityMembersInjector implements MembersInjector<CustomerActivity> {
  public static void injectPermissions(CustomerActivity instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(CustomerActivity instance) {
  }
}
