/*
 * Keeps the CourseChangeContract.CourseChangeView given at construction and supplies it, along
 * with a CourseChangeModel passed through as the CourseChangeModel2 contract.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseChangeContract;
import com.torremex.b.app.modules.course.model.CourseChangeModel;
import com.torremex.core.di.scope.ActivityScope;

public class CourseChangeModule {

    private CourseChangeContract.CourseChangeView view;

    public CourseChangeModule(CourseChangeContract.CourseChangeView view){
        this.view = view;
    }

    @ActivityScope
    CourseChangeContract.CourseChangeView provideView() {
        return this.view;
    }

    @ActivityScope
    CourseChangeContract.CourseChangeModel2 provideModel(CourseChangeModel model) {
        // Returns the argument itself, so the contract binding and the concrete model are one
        // object.
        return model;
    }
}
