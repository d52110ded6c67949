/*
 * Holds the view handed in at construction and offers it, plus a PrivateCourseSetModel passed in
 * as the model, as the contract types that the factories in this package ask for.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.PrivateCourseContract;
import com.torremex.b.app.modules.course.model.PrivateCourseSetModel;
import com.torremex.core.di.scope.ActivityScope;

public class PrivateCourseSetModule {

    private PrivateCourseContract.PrivateCourseView view;

    public PrivateCourseSetModule(PrivateCourseContract.PrivateCourseView view) {
        this.view = view;
    }

    @ActivityScope
    PrivateCourseContract.PrivateCourseView providePrivateCourseView() {
        return this.view;
    }

    @ActivityScope
    PrivateCourseContract.PrivateCourseModel providePrivateCourseModel(PrivateCourseSetModel model){
        return model;
    }

}
