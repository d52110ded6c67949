package com.torremex.b.app.modules.user.ui.fragment;

import a.b;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ContactsFragment_MembersInjector implements b<ContactsFragment> {
  /**
   * Writes the permissions field directly, so it must stay non-private with this type.
   */
  public static void injectRxPermissions(ContactsFragment instance, RxPermissions rxPermissions) {
    instance.permissions = rxPermissions;
  }
}
