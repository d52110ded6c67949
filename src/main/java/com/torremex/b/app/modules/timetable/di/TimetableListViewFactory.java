/*
 * Supplies the timetable list view for injection by calling TimetableListModule.provideView on
 * each get(), with no caching.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimetableListViewFactory
        implements Factory<TimetableListContract.TimetableListView> {
    private final TimetableListModule module;

    public TimetableListViewFactory(TimetableListModule module) {

        this.module = module;
    }

    @Override
    public TimetableListContract.TimetableListView get() {
        return provideTimetableListView();
    }

    public TimetableListContract.TimetableListView provideTimetableListView() {
        // If provideView returns null, this throws a NullPointerException carrying the message
        // below instead of handing null to the caller.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableListViewFactory create(TimetableListModule module) {
        return new TimetableListViewFactory(module);
    }
}
