/*
 * Dagger Factory that builds LeaveApplyListModel instances around a manager from the given
 * Provider.
 */
package com.torremex.app.modules.employee.model;

import com.torremex.core.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveApplyListModelFactory implements Factory<LeaveApplyListModel> {

    private final Provider<IRepositoryManager> managerProvider;

    public LeaveApplyListModelFactory(Provider<IRepositoryManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public LeaveApplyListModel get() {
        return newInstance();
    }

    /**
     * Each call reads the provider again and constructs a fresh model, so get never returns a
     * previously built instance.
     */
    public LeaveApplyListModel newInstance() {
        return new LeaveApplyListModel(managerProvider.get());
    }

    /**
     * Static helper that only stores the provider; no model is created here.
     */
    public static LeaveApplyListModelFactory create(Provider<IRepositoryManager> provider) {
        return new LeaveApplyListModelFactory(provider);
    }
}
