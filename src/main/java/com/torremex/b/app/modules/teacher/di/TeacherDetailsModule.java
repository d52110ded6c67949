/*
 * Dagger module for the teacher details screen: besides the view and the model binding to
 * TeacherDetailsModel, it builds RxPermissions from the view's activity.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherDetailsContract;
import com.torremex.b.app.modules.teacher.model.TeacherDetailsModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class TeacherDetailsModule {

    private TeacherDetailsContract.View view;

    public TeacherDetailsModule(TeacherDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TeacherDetailsContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(){
        // Reads the activity through the view when the binding is resolved, so the view must be
        // non-null and able to return its activity at that moment.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    TeacherDetailsContract.Model provideModel(TeacherDetailsModel model) {
        return model;
    }
}
