package com.torremex.b.app.modules.clockin.ui.activity;

import a.b;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ClockInTodayActivity_MembersInjector implements b<ClockInTodayActivity> {
  /**
   * Assigns the field directly, so rxPermissions must stay non-private.
   */
  public static void injectRxPermissions(ClockInTodayActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
