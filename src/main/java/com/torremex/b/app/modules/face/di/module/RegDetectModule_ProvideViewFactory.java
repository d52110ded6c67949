/*
 * Returns the view that RegDetectModule was constructed with, read through provideView on each
 * get(). If the module holds a null view, get() throws a NullPointerException with the given
 * message instead of returning null.
 */
package com.torremex.b.app.modules.face.di.module;

import com.torremex.b.app.modules.face.contract.FaceSaveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the view held by RegDetectModule.
 */
public final class RegDetectModule_ProvideViewFactory implements Factory<FaceSaveContract.FaceSaveView> {
    private final RegDetectModule module;

    public RegDetectModule_ProvideViewFactory(RegDetectModule module) {
        this.module = module;
    }

    @Override
    public FaceSaveContract.FaceSaveView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RegDetectModule_ProvideViewFactory create(RegDetectModule module) {
        return new RegDetectModule_ProvideViewFactory(module);
    }
}
