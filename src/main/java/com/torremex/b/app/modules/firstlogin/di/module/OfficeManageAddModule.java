/*
 * Stores the view passed to the constructor and returns it from provideView, while provideModel
 * returns its OfficeManageAddModel argument typed as the contract's model.
 */
package com.torremex.b.app.modules.firstlogin.di.module;

import com.torremex.app.modules.firstlogin.model.OfficeManageAddModel;
import com.torremex.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Carries the first-store screen into its graph.
 */
public class OfficeManageAddModule {
    /**
     * Final and set once, so every provideView call on one module returns the same view object.
     */
    private final OfficeManageAddContract.OfficeManageAddContractView view;

    public OfficeManageAddModule(OfficeManageAddContract.OfficeManageAddContractView view) {
        this.view = view;
    }

    @ActivityScope
    public OfficeManageAddContract.OfficeManageAddContractView provideView() {
        return view;
    }

    @ActivityScope
    public OfficeManageAddContract.OfficeManageAddContractModel provideModel(OfficeManageAddModel model) {
        return model;
    }
}
