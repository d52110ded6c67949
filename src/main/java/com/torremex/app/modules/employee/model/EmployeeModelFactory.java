/*
 * Dagger Factory that creates EmployeeModel instances from a Provider of IRepositoryManager.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmployeeModelFactory implements Factory<EmployeeModel> {
    private final Provider<IRepositoryManager> managerProvider;

    public EmployeeModelFactory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public EmployeeModel get() {
        return newInstance();
    }

    /**
     * Pulls a manager from the provider each time and returns a newly constructed model; this
     * factory holds no instance.
     */
    public EmployeeModel newInstance() {
        return new EmployeeModel(managerProvider.get());
    }

    /**
     * Static constructor that wraps the provider without touching it.
     */
    public static EmployeeModelFactory create(Provider<IRepositoryManager> provider) {
        return new EmployeeModelFactory(provider);
    }
}
