/*
 * Keeps the face clock-in activity's course view and returns it on request. The model method
 * passes the injected FaceClockInModel through as the course contract model.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInCourseContract;
import com.torremex.app.modules.clockin.model.FaceClockInModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 人脸考勤
 */
public class FaceClockInModule {
    private ClockInCourseContract.View view;

    public FaceClockInModule(ClockInCourseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    ClockInCourseContract.View provideView(){
        return this.view;
    }


    @ActivityScope
    ClockInCourseContract.Model provideModel(FaceClockInModel model){
        return model;
    }
}
