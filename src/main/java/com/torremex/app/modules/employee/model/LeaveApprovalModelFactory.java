/*
 * Dagger Factory creating LeaveApprovalModel instances from a Provider of IRepositoryManager.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveApprovalModelFactory implements Factory<LeaveApprovalModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public LeaveApprovalModelFactory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public LeaveApprovalModel get() {
        return newInstance();
    }

    /**
     * Requests a manager from the provider on each invocation and builds a new model, so each get
     * call returns a distinct object.
     */
    public LeaveApprovalModel newInstance() {
        return new LeaveApprovalModel(managerProvider.get());
    }

    /**
     * Static creator that just wraps the provider; the manager is first read when a model is
     * requested.
     */
    public static LeaveApprovalModelFactory create(Provider<IRepositoryManager> provider) {
        return new LeaveApprovalModelFactory(provider);
    }
}
