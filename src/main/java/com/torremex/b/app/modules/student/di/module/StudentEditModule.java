/*
 * Dagger module for the student-edit screen. It keeps the view passed in and binds that view and a
 * StudentEditModel as the StudentEditContract types, both under the activity scope.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentEditContract;
import com.torremex.app.modules.student.model.StudentEditModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentEditModule {

    private StudentEditContract.View view;

    public StudentEditModule(StudentEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StudentEditContract.View provideStudentEditView() {
        return view;
    }

    @ActivityScope
    @Provides
    StudentEditContract.Model provideStudentEditModel(StudentEditModel model) {
        return model;
    }
}
