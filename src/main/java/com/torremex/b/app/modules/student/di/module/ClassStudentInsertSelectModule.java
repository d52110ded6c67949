package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.app.modules.student.model.ClassStudentInsertSelectModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Holds the View passed in by the screen and supplies it, an RxPermissions and the model to the
 * factories.
 */
public class ClassStudentInsertSelectModule {

    private StudentInsertContract.View view;

    public ClassStudentInsertSelectModule(StudentInsertContract.View view) {

        this.view = view;
    }

    @ActivityScope
    StudentInsertContract.View getView(){
        return view;
    }
    @ActivityScope
     RxPermissions provideRxPermissions(){

        // Reads view.getActivity() on every call, so each call builds a separate RxPermissions.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    StudentInsertContract.Model provideModel(ClassStudentInsertSelectModel model){
        return model;
    }
}
