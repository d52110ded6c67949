/*
 * Dagger module for the student-divide fragment. It holds the view handed in and provides that
 * view, the StudentDivideModel as the contract model, and an RxPermissions, all under the fragment
 * scope.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentDivideContract;
import com.torremex.app.modules.student.model.StudentDivideModel;
import com.torremex.core.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentDivideModule {

    private StudentDivideContract.View view;

    public StudentDivideModule(StudentDivideContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    StudentDivideContract.View provideStudentDivideView() {
        return view;
    }

    @FragmentScope
    @Provides
    RxPermissions providePermissions() {
        // RxPermissions is built from view.getActivity() when the binding is requested, so the
        // view must be able to return its activity at that moment.
        return new RxPermissions(view.getActivity());
    }

    @FragmentScope
    @Provides
    StudentDivideContract.Model provideStudentDivideModel(StudentDivideModel model) {
        return model;
    }
}
