/*
 * Factory that supplies the face clock-in contract's model on demand. Each get() first pulls a
 * FaceRecognitionModel from modelProvider, then passes it through FaceClockinModule.provideModel,
 * which returns it unchanged. The result is therefore exactly what that provider yields.
 */
package com.torremex.b.app.modules.face.di.module;

import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.model.FaceRecognitionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the contract's model, backed by a FaceRecognitionModel provider.
 */
public final class FaceClockinModule_ProvideModelFactory implements Factory<FaceClockContract.FaceClockModel> {
    private final FaceClockinModule module;

    private final Provider<FaceRecognitionModel> modelProvider;

    public FaceClockinModule_ProvideModelFactory(FaceClockinModule module, Provider<FaceRecognitionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaceClockContract.FaceClockModel get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create is only a static route to the constructor: it keeps the references it is given and
     * calls nothing yet.
     */
    public static FaceClockinModule_ProvideModelFactory create(FaceClockinModule module, Provider<FaceRecognitionModel> modelProvider) {
        return new FaceClockinModule_ProvideModelFactory(module, modelProvider);
    }
}
