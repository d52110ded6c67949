/*
 * Supplies ClassDetailsActivity with its RxPermissions dependency: injectRxPermissions writes the
 * field directly, while injectMembers itself sets nothing.
 */
package com.torremex.b.app.modules.course.ui.activity;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ClassDetailsActivity_MembersInjector
    implements MembersInjector<ClassDetailsActivity> {

  public static void injectRxPermissions(ClassDetailsActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(ClassDetailsActivity instance) {
  }
}
