/*
 * Gives a ContactsFragment its RxPermissions by writing the instance straight into the fragment's
 * permissions field, while the interface's injectMembers leaves the fragment untouched.
 */
package com.torremex.b.app.modules.user.ui.fragment;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  public static void injectRxPermissions(ContactsFragment instance, RxPermissions rxPermissions) {
    instance.permissions = rxPermissions;
  }

  // Members are set through injectRxPermissions.
  @Override
  public void injectMembers(ContactsFragment instance) {
  }
}
