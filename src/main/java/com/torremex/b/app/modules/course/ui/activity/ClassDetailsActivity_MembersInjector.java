package com.torremex.b.app.modules.course.ui.activity;

import a.b;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ClassDetailsActivity_MembersInjector
    implements b<ClassDetailsActivity> {

  /**
   * Writes the field directly, so rxPermissions must stay non-private.
   */
  public static void injectRxPermissions(ClassDetailsActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

}
