/*
 * Sets the fragment's RxPermissions through injectPermissions by writing the field directly, so
 * permissions cannot be private in StudentDivideFragment.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class StudentDivideFragment_MembersInjector
    implements MembersInjector<StudentDivideFragment> {

  public static void injectPermissions(StudentDivideFragment instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(StudentDivideFragment instance) {
  }
}
