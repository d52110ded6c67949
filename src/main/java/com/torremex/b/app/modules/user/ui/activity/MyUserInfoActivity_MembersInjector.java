/*
 * Dagger members injector for MyUserInfoActivity; its static injectRxPermissions writes the
 * supplied RxPermissions instance directly into the activity's rxPermissions field.
 */
package com.torremex.b.app.modules.user.ui.activity;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class MyUserInfoActivity_MembersInjector implements MembersInjector<MyUserInfoActivity> {

    public static void injectRxPermissions(MyUserInfoActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    // Members are set through injectRxPermissions.
    @Override
    public void injectMembers(MyUserInfoActivity instance) {
    }
}
