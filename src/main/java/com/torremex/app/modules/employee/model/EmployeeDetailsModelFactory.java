/*
 * Dagger Factory producing EmployeeDetailsModel instances, each built around a manager taken from
 * the supplied Provider.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmployeeDetailsModelFactory implements Factory<EmployeeDetailsModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public EmployeeDetailsModelFactory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public EmployeeDetailsModel get() {
        return newInstance();
    }

    /**
     * Calls managerProvider.get on every invocation and constructs a new model, so each get
     * returns a separate object.
     */
    public EmployeeDetailsModel newInstance() {
        return new EmployeeDetailsModel(managerProvider.get());
    }

    /**
     * Builds the factory only; the provider is not consulted until a model is requested.
     */
    public static EmployeeDetailsModelFactory create(Provider<IRepositoryManager> provider) {
        return new EmployeeDetailsModelFactory(provider);
    }
}
