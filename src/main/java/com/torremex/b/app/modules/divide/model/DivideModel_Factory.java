/*
 * Builds DivideModel instances for Dagger's Factory interface; each get() constructs a fresh model
 * from whatever repository manager the provider returns at that call.
 */
package com.torremex.b.app.modules.divide.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CheckReturnValue"
})
public final class DivideModel_Factory implements Factory<DivideModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DivideModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public DivideModel get() {
        return newDivideModel();
    }


    public static DivideModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DivideModel_Factory(repositoryManagerProvider);
    }

    public DivideModel newDivideModel() {
        // Nothing is cached here, so two get() calls produce two separate models.
        return new DivideModel(
                repositoryManagerProvider.get());
    }
}
