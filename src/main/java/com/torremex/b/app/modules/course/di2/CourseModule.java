/*
 * Keeps the CoursePageContract.CoursePageView it is constructed with and supplies it, plus a
 * CourseModel passed through as the CoursePageModel contract.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CoursePageContract;
import com.torremex.b.app.modules.course.model.CourseModel;
import com.torremex.core.di.scope.ActivityScope;

public class CourseModule {

    private CoursePageContract.CoursePageView view;

    public CourseModule(CoursePageContract.CoursePageView view){
        this.view = view;
    }

    @ActivityScope
    CoursePageContract.CoursePageView provideView() {
        return this.view;
    }

    @ActivityScope
    CoursePageContract.CoursePageModel provideModel(CourseModel model) {
        // Returns the argument as is, so both types resolve to one object.
        return model;
    }
}
