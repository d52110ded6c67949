/*
 * Stores the query-selection view and returns it on request. The model method hands back the
 * injected ClockInSelectQueryModel as the query contract model, and both methods are under
 * fragment scope.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInQueryContract;
import com.torremex.app.modules.clockin.model.ClockInSelectQueryModel;
import com.torremex.core.di.scope.FragmentScope;

public class ClockInSelectQueryModule {

    private ClockInQueryContract.View view;

    public ClockInSelectQueryModule(ClockInQueryContract.View view) {
        this.view = view;
    }

    @FragmentScope
    ClockInQueryContract.View provideView(){
        return this.view;
    }

    @FragmentScope
    ClockInQueryContract.Model provideModel(ClockInSelectQueryModel model){
        return model;
    }
}
