/*
 * Supplies the timetable time-selection model. On each get() it takes a SelectTimetableModel from
 * the stored Provider, passes it through SelectTimetableModule.provideSelectTimetable and
 * null-checks the result. No instance is kept here, so whether one model is shared depends on the
 * Provider.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract;
import com.torremex.b.app.modules.timetable.model.SelectTimetableModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectTimetableFactory
        implements Factory<TimetableSelectTimeContract.TimetableSelectTimeModel2> {
    private final SelectTimetableModule module;

    private final Provider<SelectTimetableModel> modelProvider;

    public SelectTimetableFactory(SelectTimetableModule module, Provider<SelectTimetableModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TimetableSelectTimeContract.TimetableSelectTimeModel2 get() {
        return provideSelectTimetable();
    }

    public TimetableSelectTimeContract.TimetableSelectTimeModel2 provideSelectTimetable() {
        // The module passes the Provider's object back retyped. A null outcome throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSelectTimetable(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTimetableFactory create(SelectTimetableModule module, Provider<SelectTimetableModel> modelProvider) {
        return new SelectTimetableFactory(module, modelProvider);
    }
}
