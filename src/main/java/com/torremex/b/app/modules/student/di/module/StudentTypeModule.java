/*
 * Holds the StudentTypeContract.View passed to the constructor and derives the screen's other
 * dependencies from it. These are the View itself, a new RxPermissions bound to the View's
 * activity, and the given model typed as the contract Model.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentTypeContract;
import com.torremex.app.modules.student.model.StudentTypeModel;
import com.torremex.core.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StudentTypeModule {
    private StudentTypeContract.View view;

    public StudentTypeModule(StudentTypeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    StudentTypeContract.View getView(){
        return this.view;
    }
    @FragmentScope
    RxPermissions provideRxPermissions(){
        // Builds a new instance on each call, and throws NullPointerException if the module was
        // constructed with a null View.
        return new RxPermissions(view.getActivity());
    }
    @FragmentScope
    StudentTypeContract.Model provideModel(StudentTypeModel model){
        return model;
    }
}
