/*
 * Keeps the ClassContract.ClassView it is constructed with and offers three bindings: that view,
 * an RxPermissions built on the view's activity, and a ClassDetailsModel passed through as
 * ClassModel2.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.ClassContract;
import com.torremex.b.app.modules.course.model.ClassDetailsModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ClassDetailsModule {

    private ClassContract.ClassView view;

    public ClassDetailsModule(ClassContract.ClassView view){
        this.view = view;
    }

    @ActivityScope
    ClassContract.ClassView provideView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions providePermissions() {
        // Builds a new RxPermissions on each call; a null view throws NullPointerException here.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    ClassContract.ClassModel2 provideModel(ClassDetailsModel model) {
        return model;
    }
}
