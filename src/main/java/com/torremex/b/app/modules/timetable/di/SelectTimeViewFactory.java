/*
 * Supplies the time-validation view for injection by reading it from SelectTimeModule on every
 * get(), without caching.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTimeViewFactory
        implements Factory<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView> {
    private final SelectTimeModule module;

    public SelectTimeViewFactory(SelectTimeModule module) {

        this.module = module;
    }

    @Override
    public TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView get() {
        return provideSelectTimeView();
    }

    public TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView provideSelectTimeView() {
        // When SelectTimeModule was constructed with null, this throws a NullPointerException
        // carrying the message below, so the missing view is reported at injection time.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTimeViewFactory create(SelectTimeModule module) {
        return new SelectTimeViewFactory(module);
    }
}
