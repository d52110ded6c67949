/*
 * Writes RxPermissions into CustomerDetailsActivity's package-private permissions field. The
 * interface method injectMembers touches nothing on the instance.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class CustomerDetailsActivityMembersInjector implements MembersInjector<CustomerDetailsActivity> {
  public static void injectPermissions(CustomerDetailsActivity instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(CustomerDetailsActivity instance) {
  }
}
