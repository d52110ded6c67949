/*
 * Keeps the time-selection view given to its constructor and returns it. It also returns a given
 * SelectTimetableModel unchanged as the contract's model type, and both methods are marked
 * ActivityScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.SelectTimetableModel;
import com.torremex.core.di.scope.ActivityScope;

public class SelectTimetableModule {

    /**
     * Set only in the constructor. A null view is caught by SelectTimetableViewFactory when the
     * view is requested.
     */
    private com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract.TimetableSelectTimeView view;

    public SelectTimetableModule(com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract.TimetableSelectTimeView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract.TimetableSelectTimeView getView() {
        return this.view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeContract.TimetableSelectTimeModel2 provideSelectTimetable(SelectTimetableModel model) {
        return model;
    }
}
