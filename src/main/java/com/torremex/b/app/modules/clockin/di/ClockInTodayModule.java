/*
 * Holds the today screen's view and derives a permissions helper from it. It also passes the
 * injected ClockInTodayModel on as the contract model.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInTodayContract;
import com.torremex.app.modules.clockin.model.ClockInTodayModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 考勤今日统计
 */
public class ClockInTodayModule {
    private ClockInTodayContract.View view;

    public ClockInTodayModule(ClockInTodayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    ClockInTodayContract.View provideView(){
        return this.view;
    }
    @ActivityScope
    RxPermissions provideRxPermissions(){
        // Each call builds a new RxPermissions from the view's host activity, so the view must be
        // non-null when this runs.
        return new RxPermissions(view.hostActivity());
    }


    @ActivityScope
    ClockInTodayContract.Model provideModel(ClockInTodayModel model){
        return model;
    }
}
