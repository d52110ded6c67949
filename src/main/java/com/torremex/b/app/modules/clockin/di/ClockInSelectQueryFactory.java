/*
 * Supplies the query-selection contract model. It takes a ClockInSelectQueryModel from the
 * provider and passes it through ClockInSelectQueryModule.provideModel, which returns it
 * unchanged.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInQueryContract;
import com.torremex.app.modules.clockin.model.ClockInSelectQueryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClockInSelectQueryFactory implements Factory<ClockInQueryContract.Model> {
    private final ClockInSelectQueryModule module;

    private final Provider<ClockInSelectQueryModel> modelProvider;

    public ClockInSelectQueryFactory(ClockInSelectQueryModule module, Provider<ClockInSelectQueryModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClockInQueryContract.Model get() {
        return provideModel();
    }

    public ClockInQueryContract.Model provideModel() {
        // Nothing is cached here: each call asks the provider again, so repeated get() calls share
        // an instance only if the provider does. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor.
     */
    public static ClockInSelectQueryFactory create(ClockInSelectQueryModule module,
                                                 Provider<ClockInSelectQueryModel> modelProvider) {
        return new ClockInSelectQueryFactory(module, modelProvider);
    }



}
