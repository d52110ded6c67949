/*
 * Dagger module for the add-setmeal screen. It keeps the view given at construction and binds that
 * view and a StudentAddSetmealModel as the StudentAddCardContract types. Both bindings are
 * activity-scoped, so Dagger keeps one instance of each per component of that scope.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentAddCardContract;
import com.torremex.app.modules.student.model.StudentAddSetmealModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentAddSetmealModule {

    private StudentAddCardContract.View view;

    public StudentAddSetmealModule(StudentAddCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StudentAddCardContract.View provideStudentAddSetmealView() {
        return view;
    }

    @ActivityScope
    @Provides
    StudentAddCardContract.Model provideStudentAddSetmealModel(StudentAddSetmealModel model) {
        return model;
    }
}
