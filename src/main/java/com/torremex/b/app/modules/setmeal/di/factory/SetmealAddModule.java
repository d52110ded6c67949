/*
 * Holds the add screen's view, given at construction, and returns it and an injected
 * SetmealAddModel as the contract's view and model types for the factories below.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.SetmealAddContract;
import com.torremex.b.app.modules.setmeal.model.SetmealAddModel;
import com.torremex.core.di.scope.ActivityScope;

public class SetmealAddModule {
    private SetmealAddContract.AddView view;

    public SetmealAddModule(SetmealAddContract.AddView view) {
        this.view = view;
    }

    @ActivityScope
    SetmealAddContract.AddView provideView() {
        return view;
    }

    @ActivityScope
    SetmealAddContract.AddModel provideModel(SetmealAddModel model) {
        return model;
    }
}
