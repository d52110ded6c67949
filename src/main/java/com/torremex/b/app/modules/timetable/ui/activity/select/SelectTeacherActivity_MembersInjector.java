/*
 * Provides Dagger field injection for SelectTeacherActivity: injectRxPermissions writes the
 * rxPermissions field, while injectMembers itself assigns nothing.
 */
package com.torremex.b.app.modules.timetable.ui.activity.select;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class SelectTeacherActivity_MembersInjector implements MembersInjector<SelectTeacherActivity> {
  /**
   * Writes the field directly, which compiles only because it is package-private and this class
   * shares the activity's package.
   */
  public static void injectRxPermissions(SelectTeacherActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(SelectTeacherActivity instance) {
  }
}
