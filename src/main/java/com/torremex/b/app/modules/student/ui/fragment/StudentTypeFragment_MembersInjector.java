/*
 * Sets the fragment's RxPermissions through injectPermissions by writing the field directly, so
 * permissions cannot be private in StudentTypeFragment.
 */
package com.torremex.b.app.modules.student.ui.fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class StudentTypeFragment_MembersInjector
    implements MembersInjector<StudentTypeFragment> {

  public static void injectPermissions(StudentTypeFragment instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(StudentTypeFragment instance) {
  }
}
