package com.torremex.b.app.modules.user.ui.activity;

import a.b;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class MyUserInfoActivity_MembersInjector implements b<MyUserInfoActivity> {

    /**
     * Assigns the field directly, so rxPermissions must stay non-private.
     */
    public static void injectRxPermissions(MyUserInfoActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
