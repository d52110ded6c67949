/*
 * Holds the DaokeDetailContract.DaokeDetailView given at construction and supplies it, plus a
 * CourseDetailsModel exposed as the DaokeDetailModel contract.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.DaokeDetailContract;
import com.torremex.b.app.modules.course.model.CourseDetailsModel;
import com.torremex.core.di.scope.ActivityScope;

public class CourseDetailsModule {

    private DaokeDetailContract.DaokeDetailView view;

    public CourseDetailsModule(DaokeDetailContract.DaokeDetailView view){
        this.view = view;
    }

    @ActivityScope
    DaokeDetailContract.DaokeDetailView provideView() {
        return this.view;
    }

    @ActivityScope
    DaokeDetailContract.DaokeDetailModel provideModel(CourseDetailsModel model) {
        // Passes the model through unchanged, so DaokeDetailModel and CourseDetailsModel resolve
        // to one object.
        return model;
    }
}
