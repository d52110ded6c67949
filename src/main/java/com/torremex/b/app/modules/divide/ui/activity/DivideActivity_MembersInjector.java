package com.torremex.b.app.modules.divide.ui.activity;

import a.b;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class DivideActivity_MembersInjector
    implements b<DivideActivity> {
  public static void injectRxPermissions(DivideActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
