/*
 * Keeps the class-selection view and returns it on request. The model method passes an injected
 * ClockInSelectClassModel through as the contract model, and both methods are marked
 * fragment-scoped.
 */
package com.torremex.b.app.modules.clockin.di;

import com.torremex.app.modules.clockin.contract.ClockInClassContract;
import com.torremex.app.modules.clockin.model.ClockInSelectClassModel;
import com.torremex.core.di.scope.FragmentScope;

public class ClockInSelectClassModule {

    private ClockInClassContract.View view;

    public ClockInSelectClassModule(ClockInClassContract.View view) {
        this.view = view;
    }

    @FragmentScope
    ClockInClassContract.View provideView(){
        return this.view;
    }

    @FragmentScope
    ClockInClassContract.Model provideModel(ClockInSelectClassModel model){
        return model;
    }
}
