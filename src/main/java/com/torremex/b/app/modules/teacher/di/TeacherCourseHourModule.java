/*
 * Dagger module for the teacher course hour screen, supplying the view passed to its constructor
 * and binding TeacherCourseHourContract.Model to the injected TeacherCourseHourModel.
 */
package com.torremex.b.app.modules.teacher.di;

import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;
import com.torremex.b.app.modules.teacher.model.TeacherCourseHourModel;
import com.torremex.core.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TeacherCourseHourModule {

    private TeacherCourseHourContract.View view;

    public TeacherCourseHourModule(TeacherCourseHourContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TeacherCourseHourContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    TeacherCourseHourContract.Model provideModel(TeacherCourseHourModel model) {
        return model;
    }
}
