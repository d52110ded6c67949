/*
 * Keeps the ClassStudentContract.View given to the constructor and exposes it to the
 * ClassStudentSelect factories. It also provides a pass-through that types ClassStudentSelectModel
 * as the contract Model.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.ClassStudentContract;
import com.torremex.app.modules.student.model.ClassStudentSelectModel;
import com.torremex.core.di.scope.ActivityScope;

public class ClassStudentSelectModule {

    private ClassStudentContract.View view;

    public ClassStudentSelectModule(ClassStudentContract.View view) {

        this.view = view;
    }

    @ActivityScope
    ClassStudentContract.View getView(){
        return view;
    }
    @ActivityScope
    ClassStudentContract.Model provideModel(ClassStudentSelectModel model){
        return model;
    }
}
