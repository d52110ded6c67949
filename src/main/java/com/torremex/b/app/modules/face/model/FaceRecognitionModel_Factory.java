/*
 * Dagger factory that creates a FaceRecognitionModel only when get is called, handing it the
 * IRepositoryManager its provider returns at that moment. It keeps no instance, so any reuse must
 * come from a wrapping provider such as DoubleCheck.
 */
package com.torremex.b.app.modules.face.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FaceRecognitionModel on every get.
 */
public final class FaceRecognitionModel_Factory implements Factory<FaceRecognitionModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FaceRecognitionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public FaceRecognitionModel get() {
        // The repository manager is asked for on each call, not once at construction.
        return new FaceRecognitionModel(repositoryManagerProvider.get());
    }

    public static FaceRecognitionModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FaceRecognitionModel_Factory(repositoryManagerProvider);
    }
}
