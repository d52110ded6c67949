/*
 * Supplies the timetable list model. On each get() it takes a TimetableListModel from the stored
 * Provider, passes it to TimetableListModule.provideModel and null-checks what comes back. No
 * instance is cached in this class.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableListContract;
import com.torremex.b.app.modules.timetable.model.TimetableListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimetableListFactory
        implements Factory<TimetableListContract.TimetableListModel2> {
    private final TimetableListModule module;

    private final Provider<TimetableListModel> modelProvider;

    public TimetableListFactory(TimetableListModule module, Provider<TimetableListModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TimetableListContract.TimetableListModel2 get() {
        return provideTimetableList();
    }

    public TimetableListContract.TimetableListModel2 provideTimetableList() {
        // The Provider runs before provideModel. A null return from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableListFactory create(TimetableListModule module, Provider<TimetableListModel> modelProvider) {
        return new TimetableListFactory(module, modelProvider);
    }
}
