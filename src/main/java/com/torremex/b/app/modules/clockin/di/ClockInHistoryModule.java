/*
 * Holds the history screen's view and returns it on request. The model method passes an injected
 * ClockInHistoryModel on unchanged as the contract model.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;
import com.torremex.app.modules.clockin.model.ClockInHistoryModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 考勤统计
 */
public class ClockInHistoryModule {
    private ClockInHistoryContract.View view;

    public ClockInHistoryModule(ClockInHistoryContract.View view) {
        // Stored as given; a null view only surfaces later, in the view factory's null check.
        this.view = view;
    }

    @ActivityScope
    ClockInHistoryContract.View provideView(){
        return this.view;
    }


    @ActivityScope
    ClockInHistoryContract.Model provideModel(ClockInHistoryModel model){
        return model;
    }

}
