/*
 * Supplies the timetable submit model. Each get() pulls a TimetableAddConfirmModel from the stored
 * Provider, passes it to TimetableAddConfirmModule.provideTimetableAddConfirm and rejects a null
 * result. Because nothing is cached, reuse across calls is decided by the Provider given to
 * create().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract;
import com.torremex.b.app.modules.timetable.model.TimetableAddConfirmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimetableAddConfirmFactory
        implements Factory<TimetableSubmitContract.TimetableSubmitModel> {
    private final TimetableAddConfirmModule module;

    private final Provider<TimetableAddConfirmModel> modelProvider;

    public TimetableAddConfirmFactory(TimetableAddConfirmModule module, Provider<TimetableAddConfirmModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TimetableSubmitContract.TimetableSubmitModel get() {
        return provideTimetableAddConfirm();
    }

    public TimetableSubmitContract.TimetableSubmitModel provideTimetableAddConfirm() {
        // The Provider is called before the module. If the module returns null,
        // Preconditions.checkNotNull throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTimetableAddConfirm(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableAddConfirmFactory create(TimetableAddConfirmModule module, Provider<TimetableAddConfirmModel> modelProvider) {
        return new TimetableAddConfirmFactory(module, modelProvider);
    }
}
