/*
 * Keeps the course-class list view given to its constructor and returns it. It also returns a
 * given TimetableSelectClassModel unchanged as the list model type, and both methods are marked
 * FragmentScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.TimetableSelectClassModel;
import com.torremex.core.di.scope.FragmentScope;

public class SelectClassModule {

    /**
     * Written only by the constructor. A null value here is caught by SelectClassViewFactory at
     * the time the view is requested.
     */
    private com.torremex.b.app.modules.timetable.contract.CourseClassListContract.CourseClassListView view;

    public SelectClassModule(com.torremex.b.app.modules.timetable.contract.CourseClassListContract.CourseClassListView view) {
        this.view = view;
    }

    @FragmentScope
    com.torremex.b.app.modules.timetable.contract.CourseClassListContract.CourseClassListView getView() {
        return this.view;
    }

    @FragmentScope
    com.torremex.b.app.modules.timetable.contract.CourseClassListContract.CourseClassListModel provideSelectClass(TimetableSelectClassModel model) {
        return model;
    }
}
