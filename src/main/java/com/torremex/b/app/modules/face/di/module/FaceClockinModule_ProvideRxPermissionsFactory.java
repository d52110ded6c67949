/*
 * Hands out RxPermissions for the face clock-in screen. Each get() calls provideRxPermissions
 * anew, which builds a fresh RxPermissions around the view's host activity. This class keeps no
 * instance, and the view must already have its activity when get() runs.
 */
package com.torremex.b.app.modules.face.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the RxPermissions of FaceClockinModule's view.
 */
public final class FaceClockinModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
    private final FaceClockinModule module;

    public FaceClockinModule_ProvideRxPermissionsFactory(FaceClockinModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaceClockinModule_ProvideRxPermissionsFactory create(FaceClockinModule module) {
        return new FaceClockinModule_ProvideRxPermissionsFactory(module);
    }
}
