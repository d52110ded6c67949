/*
 * Dagger module for the teacher list screen, giving out its constructor's view, an RxPermissions
 * tied to that view's activity, and TeacherModel as TeacherContract.Model.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherContract;
import com.torremex.b.app.modules.teacher.model.TeacherModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class TeacherModule {

    private TeacherContract.View view;

    public TeacherModule(TeacherContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TeacherContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(){
        // Needs view.getActivity() to return a usable activity when resolved; a null view throws
        // NullPointerException here.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    TeacherContract.Model provideModel(TeacherModel model) {
        return model;
    }
}
