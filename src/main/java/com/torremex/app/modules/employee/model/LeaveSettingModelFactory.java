/*
 * Dagger Factory that builds LeaveSettingModel instances around a manager obtained from the
 * supplied Provider.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveSettingModelFactory implements Factory<LeaveSettingModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public LeaveSettingModelFactory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public LeaveSettingModel get() {
        return newInstance();
    }

    /**
     * Takes a manager from the provider on every call and constructs a new model; no instance is
     * kept, so repeated get calls give separate objects.
     */
    public LeaveSettingModel newInstance() {
        return new LeaveSettingModel(managerProvider.get());
    }

    /**
     * Static helper that only wraps the provider; no manager is read until a model is built.
     */
    public static LeaveSettingModelFactory create(Provider<IRepositoryManager> provider) {
        return new LeaveSettingModelFactory(provider);
    }
}
