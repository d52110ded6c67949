/*
 * Lets dependency injection give a TeacherDetailsActivity its RxPermissions instance by assigning
 * the package-private field in the static method; the interface method itself assigns nothing.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class TeacherDetailsActivityRxPermissionsInjector implements MembersInjector<TeacherDetailsActivity> {

  public static void injectRxPermissions(TeacherDetailsActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(TeacherDetailsActivity instance) {
  }
}
