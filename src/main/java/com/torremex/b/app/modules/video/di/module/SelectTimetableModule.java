/*
 * Holds the view given to its constructor and returns it unchanged. It also exposes a concrete
 * SelectTimetableModel as CourseListContract.Model, so callers depend only on the contract.
 */
package com.torremex.b.app.modules.video.di.module;

import com.torremex.b.app.modules.video.contract.CourseListContract;
import com.torremex.b.app.modules.video.model.SelectTimetableModel;
import com.torremex.core.di.scope.ActivityScope;

public class SelectTimetableModule {
    private CourseListContract.View view;

    public SelectTimetableModule(CourseListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    CourseListContract.View provideView(){
        return view;
    }

    @ActivityScope
    CourseListContract.Model provideModel(SelectTimetableModel model) {
        return model;
    }
}
