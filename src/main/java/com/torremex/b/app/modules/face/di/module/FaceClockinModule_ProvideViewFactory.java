/*
 * Returns the view that FaceClockinModule was constructed with. get() reads it through provideView
 * on each call, and a module built with a null view makes get() throw a NullPointerException
 * rather than return null.
 */
package com.torremex.b.app.modules.face.di.module;

import com.torremex.b.app.modules.face.contract.FaceClockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for the view held by FaceClockinModule.
 */
public final class FaceClockinModule_ProvideViewFactory implements Factory<FaceClockContract.FaceClockView> {
    private final FaceClockinModule module;

    public FaceClockinModule_ProvideViewFactory(FaceClockinModule module) {
        this.module = module;
    }

    @Override
    public FaceClockContract.FaceClockView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FaceClockinModule_ProvideViewFactory create(FaceClockinModule module) {
        return new FaceClockinModule_ProvideViewFactory(module);
    }
}
