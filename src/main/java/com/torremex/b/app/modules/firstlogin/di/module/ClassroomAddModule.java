/*
 * Keeps the view given at construction and hands back that same reference, and exposes a
 * ClassroomAddModel under the contract's model type; neither method creates or changes anything.
 */
package com.torremex.b.app.modules.firstlogin.di.module;

import com.torremex.app.modules.firstlogin.model.ClassroomAddModel;
import com.torremex.b.app.modules.firstlogin.contract.ClassroomAddContract;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Carries the first-classroom screen into its graph.
 */
public class ClassroomAddModule {
    private final ClassroomAddContract.ClassroomAddContractView view;

    public ClassroomAddModule(ClassroomAddContract.ClassroomAddContractView view) {
        this.view = view;
    }

    @ActivityScope
    public ClassroomAddContract.ClassroomAddContractView provideView() {
        return view;
    }

    @ActivityScope
    public ClassroomAddContract.ClassroomAddContractModel provideModel(ClassroomAddModel model) {
        return model;
    }
}
