/*
 * Holds the set meal list screen's view, given at construction, and returns it and an injected
 * SetmealModel as the SetmealContract view and SetmealModel2 types for the factories.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.SetmealContract;
import com.torremex.b.app.modules.setmeal.model.SetmealModel;
import com.torremex.core.di.scope.ActivityScope;

public class SetmealModule {
    private SetmealContract.SetmealView view;

    public SetmealModule(SetmealContract.SetmealView view) {
        this.view = view;
    }

    @ActivityScope
    SetmealContract.SetmealView provideView() {
        return view;
    }

    @ActivityScope
    SetmealContract.SetmealModel2 provideModel(SetmealModel model) {
        return model;
    }
}
