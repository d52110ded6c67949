/*
 * Supplies the time-validation model. Each get() fetches a TimetableSelectTimeModel from the
 * stored Provider, hands it to SelectTimeModule.provideSelectTime and rejects a null result.
 * Nothing is cached in this class, so two calls return the same object only when the Provider
 * does.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract;
import com.torremex.b.app.modules.timetable.model.TimetableSelectTimeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectTimeFactory
        implements Factory<TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel> {
    private final SelectTimeModule module;

    private final Provider<TimetableSelectTimeModel> modelProvider;

    public SelectTimeFactory(SelectTimeModule module,
                             Provider<TimetableSelectTimeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel get() {
        return provideSelectTime();
    }

    public TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel provideSelectTime() {
        // The Provider is called first and the module only retypes its result.
        // Preconditions.checkNotNull throws a NullPointerException with this message if the value
        // is null.
        return Preconditions.checkNotNull(module.provideSelectTime(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTimeFactory create(SelectTimeModule module,
                                                Provider<TimetableSelectTimeModel> modelProvider) {
        return new SelectTimeFactory(module, modelProvider);
    }
}
