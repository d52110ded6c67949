package com.torremex.b.app.modules.finance.di.module;

import com.torremex.b.app.modules.finance.contract.FinanceContract;
import com.torremex.b.app.modules.finance.model.FinanceModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Holds the activity as View so the presenter can reach it without depending on a concrete
 * activity.
 */
public class FinanceModule {
    private FinanceContract.View view;

    public FinanceModule(FinanceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    FinanceContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    FinanceContract.Model provideModel(FinanceModel model){
        return model;
    }
}
