/*
 * Supplies the history screen's contract model. Each get() takes a ClockInHistoryModel from the
 * given provider, passes it through ClockInHistoryModule.provideModel, and rejects a null result.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.app.modules.clockin.model.ClockInHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClockInHistoryFactory implements Factory<ClockInHistoryContract.Model> {
    private final ClockInHistoryModule module;

    private final Provider<ClockInHistoryModel> modelProvider;

    public ClockInHistoryFactory(ClockInHistoryModule module, Provider<ClockInHistoryModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClockInHistoryContract.Model get() {
        return provideModel();
    }

    public ClockInHistoryContract.Model provideModel() {
        // The model provider is asked again on each call, so repeated calls get one shared
        // instance only if that provider caches. A null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClockInHistoryFactory create(ClockInHistoryModule module,
                                                   Provider<ClockInHistoryModel> modelProvider) {
        return new ClockInHistoryFactory(module, modelProvider);
    }



}
