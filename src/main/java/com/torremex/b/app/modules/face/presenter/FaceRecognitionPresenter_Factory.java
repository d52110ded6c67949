/*
 * Dagger factory for FaceRecognitionPresenter that creates nothing until get. Each get pulls the
 * model and view from their providers at that moment and builds a new presenter with them. It
 * holds no instance, so reuse within a screen depends on a wrapping provider such as DoubleCheck.
 */
package com.torremex.b.app.modules.face.presenter;

import com.torremex.b.app.modules.face.contract.FaceClockContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for FaceRecognitionPresenter: a new presenter from the model and view providers on every get.
 */
public final class FaceRecognitionPresenter_Factory implements Factory<FaceRecognitionPresenter> {
    private final Provider<FaceClockContract.FaceClockModel> modelProvider;

    private final Provider<FaceClockContract.FaceClockView> viewProvider;

    public FaceRecognitionPresenter_Factory(Provider<FaceClockContract.FaceClockModel> modelProvider, Provider<FaceClockContract.FaceClockView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FaceRecognitionPresenter get() {
        // Both providers are called on every get, so unscoped ones give each presenter fresh
        // objects.
        return new FaceRecognitionPresenter(modelProvider.get(), viewProvider.get());
    }

    public static FaceRecognitionPresenter_Factory create(Provider<FaceClockContract.FaceClockModel> modelProvider, Provider<FaceClockContract.FaceClockView> viewProvider) {
        return new FaceRecognitionPresenter_Factory(modelProvider, viewProvider);
    }
}
