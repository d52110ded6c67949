/*
 * Supplies DivideActivity's injected RxPermissions: injectRxPermissions writes the given instance
 * straight into the package-visible field, so both classes must share a package.
 */
package com.torremex.b.app.modules.divide.ui.activity;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class DivideActivity_MembersInjector
    implements MembersInjector<DivideActivity> {
  public static void injectRxPermissions(DivideActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(DivideActivity instance) {
  }
}
