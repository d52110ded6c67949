package com.torremex.b.app.modules.face.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torremex.b.app.modules.face.contract.FaceClockContract;
import com.torremex.b.app.modules.face.model.FaceRecognitionModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Face clock-in screen: binds its view, FaceRecognitionModel as its model, and its RxPermissions.
 */
public class FaceClockinModule {
    private FaceClockContract.FaceClockView view;

    public FaceClockinModule(FaceClockContract.FaceClockView view) {
        this.view = view;
    }

    @ActivityScope
    FaceClockContract.FaceClockView provideView() {
        return this.view;
    }

    /**
     * Binds FaceRecognitionModel as the contract's model, unchanged.
     */
    @ActivityScope
    FaceClockContract.FaceClockModel provideModel(FaceRecognitionModel model) {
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
