/*
 * Supplies the today screen's contract model. get() takes a ClockInTodayModel from the provider,
 * passes it through ClockInTodayModule.provideModel unchanged, and refuses a null result.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInTodayContract;
import com.torremex.app.modules.clockin.model.ClockInTodayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClockInTodayFactory implements Factory<ClockInTodayContract.Model> {
    private final ClockInTodayModule module;

    private final Provider<ClockInTodayModel> modelProvider;

    public ClockInTodayFactory(ClockInTodayModule module, Provider<ClockInTodayModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClockInTodayContract.Model get() {
        return provideModel();
    }

    public ClockInTodayContract.Model provideModel() {
        // The provider is consulted on every call, so whether one model is shared depends on the
        // provider supplied. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor.
     */
    public static ClockInTodayFactory create(ClockInTodayModule module,
                                               Provider<ClockInTodayModel> modelProvider) {
        return new ClockInTodayFactory(module, modelProvider);
    }



}
