/*
 * Dagger members injector for EmployeeActivity: the static injectRxPermissions writes the supplied
 * RxPermissions into the activity's rxPermissions field, while injectMembers leaves the instance
 * unchanged.
 */
package com.torremex.b.app.modules.employee.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class EmployeeActivity_MembersInjector implements MembersInjector<EmployeeActivity> {

    public static void injectRxPermissions(EmployeeActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    // Members are set through injectRxPermissions.
    @Override
    public void injectMembers(EmployeeActivity instance) {
    }
}
