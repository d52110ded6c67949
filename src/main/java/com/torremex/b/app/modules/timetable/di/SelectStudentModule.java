/*
 * Keeps the student list view given to its constructor and returns it. It also returns a given
 * TimetableSelectStudentModel unchanged as the student list model interface, and both methods are
 * marked FragmentScope.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.TimetableSelectStudentModel;
import com.torremex.core.di.scope.FragmentScope;

public class SelectStudentModule {

    /**
     * Written only in the constructor. SelectStudentViewFactory rejects it when it is null.
     */
    private com.torremex.b.app.modules.timetable.contract.StudentListContract.StudentListView view;

    public SelectStudentModule(com.torremex.b.app.modules.timetable.contract.StudentListContract.StudentListView view) {
        this.view = view;
    }

    @FragmentScope
    com.torremex.b.app.modules.timetable.contract.StudentListContract.StudentListView getView() {
        return this.view;
    }

    @FragmentScope
    com.torremex.b.app.modules.timetable.contract.StudentListContract.StudentListModel2 provideSelectStudent(TimetableSelectStudentModel model) {
        return model;
    }
}
