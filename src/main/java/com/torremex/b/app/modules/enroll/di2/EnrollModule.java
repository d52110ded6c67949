/*
 * Keeps the enroll screen's view given at construction and hands it back, together with an
 * EnrollModel passed through unchanged as the contract model, to the factories in this package.
 */
package com.torremex.b.app.modules.enroll.di2;

import com.torremex.b.app.modules.enroll.contract.EnrollContract;
import com.torremex.b.app.modules.enroll.model.EnrollModel;
import com.torremex.core.di.scope.ActivityScope;

//构建EnrollModule时将View传进来
public class EnrollModule {

    private EnrollContract.View view;

    /**
     * 构建EnrollModule时将View传进来
     */
    public EnrollModule(EnrollContract.View view) {
        this.view = view;
    }

    @ActivityScope
    EnrollContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    EnrollContract.Model provideModel(EnrollModel model) {
        return model;
    }
}
