/*
 * Assigns an RxPermissions object to the permissions field of a StudentDetailsActivity through a
 * static helper; injectMembers, the interface entry point, makes no assignment at all.
 */
package com.torremex.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class StudentDetailsActivity_MembersInjector implements MembersInjector<StudentDetailsActivity> {
  public static void injectPermissions(StudentDetailsActivity instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(StudentDetailsActivity instance) {
  }
}
