/*
 * Holds the CourseContract.CourseView it was constructed with and supplies it, plus a ClassModel
 * passed through unchanged as CourseModel2.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseContract;
import com.torremex.b.app.modules.course.model.ClassModel;
import com.torremex.core.di.scope.ActivityScope;

public class ClassModule {

    private CourseContract.CourseView view;

    public ClassModule(CourseContract.CourseView view){
        this.view = view;
    }

    @ActivityScope
    CourseContract.CourseView provideView() {
        return this.view;
    }

    @ActivityScope
    CourseContract.CourseModel2 provideModel(ClassModel model) {
        // Only an upcast; the ClassModel instance itself comes from the caller.
        return model;
    }
}
