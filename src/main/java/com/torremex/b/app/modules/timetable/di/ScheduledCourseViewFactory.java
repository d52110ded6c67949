/*
 * Supplies the all-list view for injection by reading it from ScheduledCourseModule on every
 * get(). Nothing is cached here.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableAllListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduledCourseViewFactory
        implements Factory<TimetableAllListContract.TimetableAllListView> {
    private final ScheduledCourseModule module;

    public ScheduledCourseViewFactory(ScheduledCourseModule module) {

        this.module = module;
    }

    @Override
    public TimetableAllListContract.TimetableAllListView get() {
        return provideScheduledCourseView();
    }

    public TimetableAllListContract.TimetableAllListView provideScheduledCourseView() {
        // Throws a NullPointerException with this message when the module holds a null view, so
        // injection fails instead of handing out null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScheduledCourseViewFactory create(ScheduledCourseModule module) {
        return new ScheduledCourseViewFactory(module);
    }
}
