package com.torremex.b.app.modules.face.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.b.app.modules.face.contract.FaceSaveContract;
import com.torremex.b.app.modules.face.model.RegDetectModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Face registration screen: binds its view, RegDetectModel as its model, and its RxPermissions.
 */
public class RegDetectModule {
    private FaceSaveContract.FaceSaveView view;

    public RegDetectModule(FaceSaveContract.FaceSaveView view) {
        this.view = view;
    }

    @ActivityScope
    FaceSaveContract.FaceSaveView provideView() {
        return this.view;
    }

    /**
     * Binds RegDetectModel as the contract's model, unchanged.
     */
    @ActivityScope
    FaceSaveContract.FaceSaveModel provideModel(RegDetectModel model) {
        return model;
    }

    /**
     * Permissions (the camera) asked for on behalf of the view's activity.
     */
    @ActivityScope
    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getHostActivity());
    }
}
