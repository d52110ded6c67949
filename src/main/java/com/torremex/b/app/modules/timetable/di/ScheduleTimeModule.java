/*
 * Holds the schedule-time view from its constructor and returns it, and returns a given
 * ScheduleTimeModel unchanged as the contract's model type. Neither method carries a scope
 * annotation.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.ScheduleTimeModel;

public class ScheduleTimeModule {

    private com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract.ScheduleTimeView view;

    public ScheduleTimeModule(com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract.ScheduleTimeView view) {
        this.view = view;
    }

    com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract.ScheduleTimeView getView() {
        return this.view;
    }

    /**
     * Returns the argument itself, so the factory receives whatever object its Provider produced.
     */
    com.torremex.b.app.modules.timetable.contract.ScheduleTimeContract.ScheduleTimeModel2 provideScheduleTime(ScheduleTimeModel model) {
        return model;
    }
}
