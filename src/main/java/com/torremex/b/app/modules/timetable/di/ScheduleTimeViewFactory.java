/*
 * Supplies the schedule-time view for injection by asking ScheduleTimeModule for its stored view
 * on each get().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleTimeViewFactory
        implements Factory<ScheduleTimeContract.ScheduleTimeView> {
    private final ScheduleTimeModule module;

    public ScheduleTimeViewFactory(ScheduleTimeModule module) {

        this.module = module;
    }

    @Override
    public ScheduleTimeContract.ScheduleTimeView get() {
        return provideScheduleTimeView();
    }

    public ScheduleTimeContract.ScheduleTimeView provideScheduleTimeView() {
        // If the module's constructor received null, this call throws a NullPointerException with
        // the message below rather than passing null on to the caller.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScheduleTimeViewFactory create(ScheduleTimeModule module) {
        return new ScheduleTimeViewFactory(module);
    }
}
