/*
 * Dagger factory for RegDetectPresenter that defers construction to get, where it fetches the
 * current model and view from their providers and builds a fresh presenter. It stores neither, so
 * one presenter per screen needs a wrapping provider such as DoubleCheck.
 */
package com.torremex.b.app.modules.face.presenter;

import com.torremex.b.app.modules.face.contract.FaceSaveContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RegDetectPresenter: a new presenter from the model and view providers on every get.
 */
public final class RegDetectPresenter_Factory implements Factory<RegDetectPresenter> {
    private final Provider<FaceSaveContract.FaceSaveModel> modelProvider;

    private final Provider<FaceSaveContract.FaceSaveView> viewProvider;

    public RegDetectPresenter_Factory(Provider<FaceSaveContract.FaceSaveModel> modelProvider, Provider<FaceSaveContract.FaceSaveView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public RegDetectPresenter get() {
        // Called anew on every get, so unscoped providers hand each presenter its own model.
        return new RegDetectPresenter(modelProvider.get(), viewProvider.get());
    }

    public static RegDetectPresenter_Factory create(Provider<FaceSaveContract.FaceSaveModel> modelProvider, Provider<FaceSaveContract.FaceSaveView> viewProvider) {
        return new RegDetectPresenter_Factory(modelProvider, viewProvider);
    }
}
