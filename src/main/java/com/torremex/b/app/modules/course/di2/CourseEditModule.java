/*
 * Keeps the CourseManageContract.CourseManageView passed at construction and supplies it, along
 * with a CourseEditModel exposed as the CourseManageModel contract.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.CourseManageContract;
import com.torremex.b.app.modules.course.model.CourseEditModel;
import com.torremex.core.di.scope.ActivityScope;

public class CourseEditModule {

    private CourseManageContract.CourseManageView view;

    public CourseEditModule(CourseManageContract.CourseManageView view){
        this.view = view;
    }

    @ActivityScope
    CourseManageContract.CourseManageView provideView() {
        return this.view;
    }

    @ActivityScope
    CourseManageContract.CourseManageModel provideModel(CourseEditModel model) {
        // A pure upcast: the same CourseEditModel object serves both types.
        return model;
    }
}
