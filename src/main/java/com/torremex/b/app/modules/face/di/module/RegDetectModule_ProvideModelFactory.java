/*
 * Factory that supplies the face registration contract's model on demand. Each get() first pulls a
 * RegDetectModel from modelProvider, then passes it through RegDetectModule.provideModel, which
 * returns it unchanged. A null from the module becomes a NullPointerException with the given
 * message instead of a null result.
 */
package com.torremex.b.app.modules.face.di.module;

import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.model.RegDetectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the contract's model, backed by a RegDetectModel provider.
 */
public final class RegDetectModule_ProvideModelFactory implements Factory<FaceSaveContract.FaceSaveModel> {
    private final RegDetectModule module;

    private final Provider<RegDetectModel> modelProvider;

    public RegDetectModule_ProvideModelFactory(RegDetectModule module, Provider<RegDetectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FaceSaveContract.FaceSaveModel get() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only forwards to the constructor and calls nothing yet.
     */
    public static RegDetectModule_ProvideModelFactory create(RegDetectModule module, Provider<RegDetectModel> modelProvider) {
        return new RegDetectModule_ProvideModelFactory(module, modelProvider);
    }
}
