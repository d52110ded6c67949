/*
 * Holds the teacher list view and exposes three things built from it or passed to it: the view
 * itself, an RxPermissions built from the view's activity, and a given SelectTeacherModel returned
 * unchanged as the list model type.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.model.SelectTeacherModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SelectTeacherModule {

    private com.torremex.b.app.modules.timetable.contract.TeacherListContract.TeacherListView view;

    public SelectTeacherModule(com.torremex.b.app.modules.timetable.contract.TeacherListContract.TeacherListView view) {
        this.view = view;
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TeacherListContract.TeacherListView getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions providePermissions() {
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    com.torremex.b.app.modules.timetable.contract.TeacherListContract.TeacherListModel provideSelectTeacher(SelectTeacherModel model) {
        return model;
    }
}
