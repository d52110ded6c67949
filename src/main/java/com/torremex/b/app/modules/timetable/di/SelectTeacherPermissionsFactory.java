/*
 * Supplies RxPermissions for injection by calling SelectTeacherModule.providePermissions on every
 * get(). Each call therefore yields a newly constructed instance.
 */
package com.torremex.b.app.modules.timetable.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTeacherPermissionsFactory
        implements Factory<RxPermissions> {
    private final SelectTeacherModule module;

    public SelectTeacherPermissionsFactory(SelectTeacherModule module) {

        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions();
    }

    public RxPermissions provideRxPermissions() {
        // A constructor call never yields null, so this check always passes. A null view instead
        // fails inside providePermissions.
        return Preconditions.checkNotNull(module.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTeacherPermissionsFactory create(SelectTeacherModule module) {
        return new SelectTeacherPermissionsFactory(module);
    }
}
