/*
 * Supplies the class-selection contract model. get() fetches a ClockInSelectClassModel from the
 * provider, routes it through ClockInSelectClassModule.provideModel, and returns it only if it is
 * non-null.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInClassContract;
import com.torremex.app.modules.clockin.model.ClockInSelectClassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClockInSelectClassFactory implements Factory<ClockInClassContract.Model> {
    private final ClockInSelectClassModule module;

    private final Provider<ClockInSelectClassModel> modelProvider;

    public ClockInSelectClassFactory(ClockInSelectClassModule module, Provider<ClockInSelectClassModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClockInClassContract.Model get() {
        return provideModel();
    }

    public ClockInClassContract.Model provideModel() {
        // Each call asks the provider again, so any caching comes from the provider handed to
        // create or the constructor. A null result throws NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that matches calling the constructor.
     */
    public static ClockInSelectClassFactory create(ClockInSelectClassModule module,
                                                   Provider<ClockInSelectClassModel> modelProvider) {
        return new ClockInSelectClassFactory(module, modelProvider);
    }



}
