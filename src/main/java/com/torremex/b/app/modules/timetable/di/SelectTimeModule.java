/*
 * Stores the time-validation view from its constructor and returns it. It also returns a given
 * TimetableSelectTimeModel unchanged as the validation model interface. Neither method carries a
 * scope annotation.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.TimetableSelectTimeModel;

public class SelectTimeModule {

    /**
     * Assigned only by the constructor. A null value surfaces as a NullPointerException in
     * SelectTimeViewFactory.
     */
    private com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView view;

    public SelectTimeModule(com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView view) {
        this.view = view;
    }

    com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract.TimetableSelectTimeValidateView getView() {
        return this.view;
    }

    /**
     * Returns the argument itself, so the factory gets whatever its Provider produced.
     */
    com.torremex.b.app.modules.timetable.contract.TimetableSelectTimeValidateContract.TimetableSelectTimeValidateModel provideSelectTime(TimetableSelectTimeModel model) {
        return model;
    }
}
