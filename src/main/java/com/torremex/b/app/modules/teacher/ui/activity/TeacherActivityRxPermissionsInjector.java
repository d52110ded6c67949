/*
 * Lets dependency injection give a TeacherActivity its RxPermissions instance by writing the field
 * directly in the static method, while the interface method leaves the instance untouched.
 */
package com.torremex.b.app.modules.teacher.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class TeacherActivityRxPermissionsInjector implements MembersInjector<TeacherActivity> {

  public static void injectRxPermissions(TeacherActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(TeacherActivity instance) {
  }
}
