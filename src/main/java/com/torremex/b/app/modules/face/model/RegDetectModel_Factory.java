/*
 * Dagger factory that builds RegDetectModel lazily: each get constructs a new model from the
 * IRepositoryManager its provider yields then, and create is the static form of the constructor.
 * It holds no instance, so it relies on a wrapper such as DoubleCheck for reuse.
 */
package com.torremex.b.app.modules.face.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RegDetectModel on every get.
 */
public final class RegDetectModel_Factory implements Factory<RegDetectModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public RegDetectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public RegDetectModel get() {
        return new RegDetectModel(repositoryManagerProvider.get());
    }

    public static RegDetectModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new RegDetectModel_Factory(repositoryManagerProvider);
    }
}
