/*
 * Hands out RxPermissions for the face registration screen. Each get() calls provideRxPermissions
 * anew, which wraps the view's host activity in a new RxPermissions, so this class keeps no
 * instance and the view needs its activity when get() runs.
 */
package com.torremex.b.app.modules.face.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the RxPermissions of RegDetectModule's view.
 */
public final class RegDetectModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
    private final RegDetectModule module;

    public RegDetectModule_ProvideRxPermissionsFactory(RegDetectModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RegDetectModule_ProvideRxPermissionsFactory create(RegDetectModule module) {
        return new RegDetectModule_ProvideRxPermissionsFactory(module);
    }
}
