package com.torremex.b.app.modules.setmeal.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SetmealModel on every get, with no caching here. Any single-instance behaviour has
 * to come from the caller.
 */
public final class SetmealModelFactory implements Factory<SetmealModel> {

    private final Provider<IRepositoryManager> provider;

    public SetmealModelFactory(final Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public SetmealModel get() {
        return newInstance();
    }

    /**
     * Asks the provider for a repository manager each time, so the model gets whatever instance it
     * hands out.
     */
    public SetmealModel newInstance() {
        return new SetmealModel(provider.get());
    }

    /**
     * Creates a factory for {@link SetmealModel}.
     *
     * @param provider who provides the {@link IRepositoryManager} to be passed as an argument to the {@link SetmealModel} constructor
     * @return the created factory
     */
    public static SetmealModelFactory create(final Provider<IRepositoryManager> provider) {
        return new SetmealModelFactory(provider);
    }
}
