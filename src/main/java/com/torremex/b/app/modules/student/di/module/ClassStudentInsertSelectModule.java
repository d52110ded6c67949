package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentInsertContract;
import com.torremex.app.modules.student.model.ClassStudentInsertSelectModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Holds the View2 passed in by the screen and supplies it, an RxPermissions and the model to the
 * factories.
 */
public class ClassStudentInsertSelectModule {

    private StudentInsertContract.View2 view;

    public ClassStudentInsertSelectModule(StudentInsertContract.View2 view) {

        this.view = view;
    }

    @ActivityScope
    StudentInsertContract.View2 getView(){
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
