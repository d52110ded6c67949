/*
 * Supplies the appointment-edit view for injection by reading it back from AppointmentModule on
 * every get(), with no caching in this class.
 */
package com.torremex.b.app.modules.timetable.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentViewFactory
        implements Factory<com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditView> {
    private final AppointmentModule module;

    public AppointmentViewFactory(AppointmentModule module) {

        this.module = module;
    }

    @Override
    public com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditView get() {
        return provideAppointmentView();
    }

    public com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditView provideAppointmentView() {
        // Throws a NullPointerException carrying this message when the module was built with a
        // null view. A misconfigured module therefore fails the first time the view is requested.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppointmentViewFactory create(AppointmentModule module) {
        return new AppointmentViewFactory(module);
    }
}
