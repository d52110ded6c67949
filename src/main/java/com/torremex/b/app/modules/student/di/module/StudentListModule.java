/*
 * Dagger module for the student list. It keeps the view it is given and binds that view, a
 * StudentListModel as the contract model, and an RxPermissions, each under the activity scope.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentListContract;
import com.torremex.app.modules.student.model.StudentListModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentListModule {

    private StudentListContract.View view;

    public StudentListModule(StudentListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StudentListContract.View provideStudentListView() {
        return view;
    }

    @ActivityScope
    @Provides
    RxPermissions providePermissions() {
        // RxPermissions is built from the view's activity when the binding is requested, so
        // getActivity must already return one at that point.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    StudentListContract.Model provideStudentListModel(StudentListModel model) {
        return model;
    }
}
