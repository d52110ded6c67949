package com.torremex.b.app.modules.face.ui.activity.arcsoft;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

/**
 * Sets the fields of FaceRegDetecterActivity that its component provides.
 */
public final class FaceRegDetecterActivity_MembersInjector implements MembersInjector<FaceRegDetecterActivity> {
    /**
     * Assigns the field directly, so rxPermissions must stay non-private.
     */
    public static void injectRxPermissions(FaceRegDetecterActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    // Members are set through injectRxPermissions.
    @Override
    public void injectMembers(FaceRegDetecterActivity instance) {
    }
}
