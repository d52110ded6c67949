package com.torremex.b.app.modules.setmeal.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SetmealAddModel on every get, with no caching here. Any single-instance behaviour
 * has to come from the caller.
 */
public final class SetmealAddModelFactory implements Factory<SetmealAddModel> {

    private final Provider<IRepositoryManager> provider;

    public SetmealAddModelFactory(final Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public SetmealAddModel get() {
        return newInstance();
    }

    /**
     * Asks the provider for a repository manager each time, so the model gets whatever instance
     * the provider hands out.
     */
    public SetmealAddModel newInstance() {
        return new SetmealAddModel(provider.get());
    }

    /**
     * Creates a factory for {@link SetmealAddModel}.
     *
     * @param provider who provides the {@link IRepositoryManager} to be passed as an argument to the {@link SetmealAddModel} constructor
     * @return the created factory
     */
    public static SetmealAddModelFactory create(final Provider<IRepositoryManager> provider) {
        return new SetmealAddModelFactory(provider);
    }
}
