package com.torremex.b.app.modules.setmeal.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SetmealEditModel on every get, with no caching here. Any single-instance behaviour
 * has to come from the caller.
 */
public final class SetmealEditModelFactory implements Factory<SetmealEditModel> {

    private final Provider<IRepositoryManager> provider;

    public SetmealEditModelFactory(final Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public SetmealEditModel get() {
        return newInstance();
    }

    /**
     * Asks the provider for a repository manager each time, so the model gets whatever instance
     * the provider hands out.
     */
    public SetmealEditModel newInstance() {
        return new SetmealEditModel(provider.get());
    }

    /**
     * Creates a factory for {@link SetmealEditModel}.
     *
     * @param provider who provides the {@link IRepositoryManager} to be passed as an argument to the {@link SetmealEditModel} constructor
     * @return the created factory
     */
    public static SetmealEditModelFactory create(final Provider<IRepositoryManager> provider) {
        return new SetmealEditModelFactory(provider);
    }
}
