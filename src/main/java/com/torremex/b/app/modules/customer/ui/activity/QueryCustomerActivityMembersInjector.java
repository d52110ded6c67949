/*
 * Puts RxPermissions into QueryCustomerActivity's package-private permissions field via
 * injectPermissions. injectMembers leaves every field as it was.
 */
package com.torremex.b.app.modules.customer.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class QueryCustomerActivityMembersInjector implements MembersInjector<QueryCustomerActivity> {
  public static void injectPermissions(QueryCustomerActivity instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(QueryCustomerActivity instance) {
  }
}
