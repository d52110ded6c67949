/*
 * Keeps the appointment-edit view passed at construction and exposes it. It also passes a given
 * AppointmentModel back out as the edit-model interface for the two factories in this package.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.AppointmentModel;
import com.torremex.core.di.scope.ActivityScope;

public class AppointmentModule {

    /**
     * Set once in the constructor and never reassigned. A null view is stored as is and is only
     * rejected when AppointmentViewFactory reads it.
     */
    private com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditView view;

    public AppointmentModule(com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditView getView() {
        return this.view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.AppointmentEditContract.AppointmentEditModel provideAppointment(AppointmentModel model) {
        return model;
    }
}
