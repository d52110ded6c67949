/*
 * Supplies the timetable time-selection view for injection by asking SelectTimetableModule for its
 * stored view on every get(). Nothing is cached here.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTimetableViewFactory
        implements Factory<TimetableSelectTimeContract.TimetableSelectTimeView> {
    private final SelectTimetableModule module;

    public SelectTimetableViewFactory(SelectTimetableModule module) {
        this.module = module;
    }

    @Override
    public TimetableSelectTimeContract.TimetableSelectTimeView get() {
        return provideSelectTimetableView();
    }

    public TimetableSelectTimeContract.TimetableSelectTimeView provideSelectTimetableView() {
        // Throws a NullPointerException with this message when the module holds a null view, so
        // the failure shows up at injection time instead of later use.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTimetableViewFactory create(SelectTimetableModule module) {
        return new SelectTimetableViewFactory(module);
    }
}
