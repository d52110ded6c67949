/*
 * Supplies a ClassStudentInsertSelectActivity with its RxPermissions object by writing the field
 * directly; the static helper does all the work, and injectMembers assigns nothing.
 */
package com.torremex.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class ClassStudentInsertSelectActivity_MembersInjector implements MembersInjector<ClassStudentInsertSelectActivity> {
  public static void injectRxPermissions(ClassStudentInsertSelectActivity instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(ClassStudentInsertSelectActivity instance) {
  }
}
