/*
 * Supplies the schedule-time model for injection. On each get() it takes a ScheduleTimeModel from
 * the stored Provider, hands it to ScheduleTimeModule.provideScheduleTime and null-checks what
 * comes back. This class holds no instance of its own, so sharing is decided by the Provider.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;
import com.torremex.b.app.modules.timetable.model.ScheduleTimeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleTimeFactory
        implements Factory<ScheduleTimeContract.ScheduleTimeModel2> {
    private final ScheduleTimeModule module;

    private final Provider<ScheduleTimeModel> modelProvider;

    public ScheduleTimeFactory(ScheduleTimeModule module, Provider<ScheduleTimeModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ScheduleTimeContract.ScheduleTimeModel2 get() {
        return provideScheduleTime();
    }

    public ScheduleTimeContract.ScheduleTimeModel2 provideScheduleTime() {
        // Order matters only in that the Provider is asked first. A null result from the module
        // raises a NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(module.provideScheduleTime(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScheduleTimeFactory create(ScheduleTimeModule module, Provider<ScheduleTimeModel> modelProvider) {
        return new ScheduleTimeFactory(module, modelProvider);
    }
}
