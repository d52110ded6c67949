/*
 * Holds the submit view passed at construction and returns it. It also returns a given
 * TimetableAddConfirmModel unchanged as the submit model interface, and both methods are marked
 * ActivityScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.TimetableAddConfirmModel;
import com.torremex.core.di.scope.ActivityScope;

public class TimetableAddConfirmModule {

    /**
     * Written only in the constructor and never changed afterwards. A null value is stored without
     * any check here.
     */
    private com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract.TimetableSubmitView view;

    public TimetableAddConfirmModule(com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract.TimetableSubmitView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract.TimetableSubmitView getView() {
        return this.view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TimetableSubmitContract.TimetableSubmitModel provideTimetableAddConfirm(TimetableAddConfirmModel model) {
        return model;
    }
}
