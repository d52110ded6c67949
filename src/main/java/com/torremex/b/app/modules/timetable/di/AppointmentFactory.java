/*
 * Supplies the appointment-edit model for injection: each get() asks the stored Provider for an
 * AppointmentModel, passes it through AppointmentModule.provideAppointment and null-checks the
 * result. Nothing is cached here, so whether callers share one instance depends only on the
 * Provider given to the constructor or to create().
 */
package com.torremex.b.app.modules.timetable.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppointmentFactory
        implements Factory<com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditModel> {
    private final AppointmentModule module;

    private final Provider<com.torremex.b.app.modules.timetable.model.AppointmentModel> modelProvider;

    public AppointmentFactory(AppointmentModule module, Provider<com.torremex.b.app.modules.timetable.model.AppointmentModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditModel get() {
        return provideAppointment();
    }

    public com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditModel provideAppointment() {
        // The Provider is called first, and its result goes to the module.
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so a null model fails at injection time instead of later inside the
        // caller.
        return Preconditions.checkNotNull(module.provideAppointment(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppointmentFactory create(AppointmentModule module, Provider<com.torremex.b.app.modules.timetable.model.AppointmentModel> modelProvider) {
        return new AppointmentFactory(module, modelProvider);
    }
}
