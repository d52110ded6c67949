/*
 * Dagger module for the student-details screen that keeps the view passed in. Under the activity
 * scope it binds that view, a StudentDetailsModel as the contract model, and an RxPermissions
 * instance.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentDetailsContract;
import com.torremex.app.modules.student.model.StudentDetailsModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentDetailsModule {

    private StudentDetailsContract.View view;

    public StudentDetailsModule(StudentDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StudentDetailsContract.View provideStudentDetailsView() {
        return view;
    }

    @ActivityScope
    @Provides
    RxPermissions providePermissions() {
        // The activity is read from the view when this binding is requested, not when the module
        // is constructed, so the view must be able to return it by then.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    StudentDetailsContract.Model provideStudentDetailsModel(StudentDetailsModel model) {
        return model;
    }
}
