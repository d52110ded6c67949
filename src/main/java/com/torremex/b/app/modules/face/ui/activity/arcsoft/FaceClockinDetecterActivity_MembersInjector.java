package com.torremex.b.app.modules.face.ui.activity.arcsoft;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

/**
 * Sets the fields of FaceClockinDetecterActivity that its component provides.
 */
public final class FaceClockinDetecterActivity_MembersInjector implements MembersInjector<FaceClockinDetecterActivity> {
    /**
     * Assigns the field directly, so rxPermissions must stay non-private.
     */
    public static void injectRxPermissions(FaceClockinDetecterActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    // Members are set through injectRxPermissions.
    @Override
    public void injectMembers(FaceClockinDetecterActivity instance) {
    }
}
