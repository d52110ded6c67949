/*
 * Stores the course list view passed at construction and returns it. It also returns a given
 * SelectCourseModel unchanged as the course list model type, and both methods are marked
 * ActivityScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.SelectCourseModel;
import com.torremex.core.di.scope.ActivityScope;

public class SelectCourseModule {

    /**
     * Assigned once in the constructor. A null view is only detected later, by
     * SelectCourseViewFactory.
     */
    private com.torremex.b.app.modules.timetable.contract.CourseListContract.CourseListView view;

    public SelectCourseModule(com.torremex.b.app.modules.timetable.contract.CourseListContract.CourseListView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.CourseListContract.CourseListView getView() {
        return this.view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.CourseListContract.CourseListModel provideSelectCourse(SelectCourseModel model) {
        return model;
    }
}
