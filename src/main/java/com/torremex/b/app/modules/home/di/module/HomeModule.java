/*
 * Holds the home view passed in by its creator and hands it out as the contract View. It also
 * exposes the given HomeModel, unchanged, as the contract Model implementation.
 */
package com.torremex.b.app.modules.home.di.module;

import com.torremex.b.app.modules.home.contract.HomeContract;
import com.torremex.b.app.modules.home.model.HomeModel;
import com.torremex.core.di.scope.FragmentScope;

public class HomeModule {

    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    HomeContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
