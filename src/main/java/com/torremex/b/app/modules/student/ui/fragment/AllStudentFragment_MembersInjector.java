package com.torremex.b.app.modules.student.ui.fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class AllStudentFragment_MembersInjector
    implements MembersInjector<AllStudentFragment> {

  /**
   * Writes the field directly, so rxPermissions must stay non-private in AllStudentFragment.
   */
  public static void injectPermissions(AllStudentFragment instance, RxPermissions permissions) {
    instance.rxPermissions = permissions;
  }

  // Members are set through injectPermissions.
  @Override
  public void injectMembers(AllStudentFragment instance) {
  }
}
