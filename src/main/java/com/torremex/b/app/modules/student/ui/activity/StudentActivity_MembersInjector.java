/*
 * Writes an RxPermissions object straight into a StudentActivity's rxPermissions field through a
 * static helper, while the interface's injectMembers leaves the instance unchanged.
 */
package com.torremex.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class StudentActivity_MembersInjector implements MembersInjector<StudentActivity> {
  public static void injectRxPermissions(StudentActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(StudentActivity instance) {
  }
}
