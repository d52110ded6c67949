package com.torremex.b.app.modules.finance.di.module;

import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.model.FinanceModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Holds the activity as View2 so the presenter can reach it without depending on a concrete
 * activity.
 */
public class FinanceModule {
    private FinanceContract.View2 view;

    public FinanceModule(FinanceContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    FinanceContract.View2 provideView(){
        return this.view;
    }

    @ActivityScope
    FinanceContract.Model provideModel(FinanceModel model){
        return model;
    }
}
