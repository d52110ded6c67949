/*
 * Stores the all-list view given at construction and returns it. It also returns a given
 * TimetableScheduledCourseModel unchanged as the all-list model interface, and both methods are
 * marked ActivityScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.TimetableScheduledCourseModel;
import com.torremex.core.di.scope.ActivityScope;

public class ScheduledCourseModule {

    /**
     * Assigned only in the constructor. It may hold null, which ScheduledCourseViewFactory turns
     * into a NullPointerException when the view is requested.
     */
    private com.torremex.b.app.modules.timetable.contract.TimetableAllListContract.TimetableAllListView view;

    public ScheduledCourseModule(com.torremex.b.app.modules.timetable.contract.TimetableAllListContract.TimetableAllListView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TimetableAllListContract.TimetableAllListView getView() {
        return this.view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TimetableAllListContract.TimetableAllListModel provideScheduledCourse(TimetableScheduledCourseModel model) {
        return model;
    }
}
