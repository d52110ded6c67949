/*
 * Dagger module for the teacher add screen: it gives the component the CourseContract.View it was
 * built with and binds CourseContract.Model to the injected TeacherAddModel.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.CourseContract;
import com.torremex.b.app.modules.teacher.model.TeacherAddModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TeacherAddModule {

    private CourseContract.View view;

    public TeacherAddModule(CourseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CourseContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    CourseContract.Model provideModel(TeacherAddModel model) {
        return model;
    }
}
