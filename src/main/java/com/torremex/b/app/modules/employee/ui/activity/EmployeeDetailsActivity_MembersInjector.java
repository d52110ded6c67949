/*
 * Dagger members injector for EmployeeDetailsActivity: the static injectRxPermissions writes the
 * supplied RxPermissions into the activity's rxPermissions field, while injectMembers leaves the
 * instance unchanged.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class EmployeeDetailsActivity_MembersInjector implements MembersInjector<EmployeeDetailsActivity> {

    public static void injectRxPermissions(EmployeeDetailsActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    // Members are set through injectRxPermissions.
    @Override
    public void injectMembers(EmployeeDetailsActivity instance) {
    }
}
