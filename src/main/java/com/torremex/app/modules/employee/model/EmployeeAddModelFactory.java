/*
 * Dagger Factory that builds an EmployeeAddModel from an IRepositoryManager supplied by a
 * Provider, either through get or directly through newInstance.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmployeeAddModelFactory implements Factory<EmployeeAddModel> {
    private final Provider<IRepositoryManager> managerProvider;

    public EmployeeAddModelFactory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public EmployeeAddModel get() {
        return newInstance();
    }

    /**
     * Asks the provider for a manager on each call and returns a new model. Nothing is cached
     * here, so repeated get calls yield distinct instances.
     */
    public EmployeeAddModel newInstance() {
        return new EmployeeAddModel(managerProvider.get());
    }

    /**
     * Static entry point that only wraps the given provider; no model is built until get or
     * newInstance is called.
     */
    public static EmployeeAddModelFactory create(Provider<IRepositoryManager> provider) {
        return new EmployeeAddModelFactory(provider);
    }
}
