/*
 * Holds the view passed to its constructor and exposes MainModel as the contract model.
 * DaggerMainComponent reaches both methods through ProvideMainViewFactory and
 * ProvideMainModelFactory and caches each result.
 */
package com.torremex.b.app.modules.welcome.di.module;

import com.torremex.b.app.modules.welcome.model.MainModel;
import com.torremex.b.app.modules.welcome.contract.MainContract;
import com.torremex.core.di.scope.ActivityScope;

public class MainModule {
    private MainContract.MainContractView view;

    public MainModule(MainContract.MainContractView view) {
        this.view = view;
    }

    @ActivityScope
    MainContract.MainContractView provideView() {
        return view;
    }

    @ActivityScope
    MainContract.MainContractModel provideContractModel(MainModel model) {
        return model;
    }
}
