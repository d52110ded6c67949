/*
 * Provides RxPermissions from a ClockInTodayModule. Every get() calls the module again, which
 * builds a fresh instance bound to the view's host activity.
 */
package com.torremex.b.app.modules.clockin.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
    private final ClockInTodayModule module;

    public RxPermissionsFactory(ClockInTodayModule module) {

        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions();
    }

    public RxPermissions provideRxPermissions() {
        // Nothing is cached here, so two get() calls yield two separate RxPermissions objects. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RxPermissionsFactory create(ClockInTodayModule module) {
        return new RxPermissionsFactory(module);
    }


}
