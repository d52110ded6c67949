/*
 * Supplies a ClockInTodayActivity with its RxPermissions dependency by assigning the given
 * instance directly to the activity's rxPermissions field in injectRxPermissions.
 */
package com.torremex.b.app.modules.clockin.ui.activity;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ClockInTodayActivity_MembersInjector implements MembersInjector<ClockInTodayActivity> {
  public static void injectRxPermissions(ClockInTodayActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(ClockInTodayActivity instance) {
  }
}
