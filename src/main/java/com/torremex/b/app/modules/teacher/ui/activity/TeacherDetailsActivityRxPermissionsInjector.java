package com.torremex.b.app.modules.teacher.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class TeacherDetailsActivityRxPermissionsInjector implements a.b<TeacherDetailsActivity> {

  /**
   * Assigns the field directly, so rxPermissions in TeacherDetailsActivity must stay non-private.
   */
  public static void injectRxPermissions(TeacherDetailsActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
