/*
 * Keeps the SetmealCardContract.View passed to the constructor and returns it from getView.
 * provideModel hands back the given StudentAddCardModel typed as the contract Model.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.SetmealCardContract;
import com.torremex.app.modules.student.model.StudentAddCardModel;
import com.torremex.core.di.scope.ActivityScope;

public class StudentAddCardModule {

    private SetmealCardContract.View view;

    public StudentAddCardModule(SetmealCardContract.View view) {

        this.view = view;
    }

    @ActivityScope
    SetmealCardContract.View getView(){
        return view;
    }
    @ActivityScope
    SetmealCardContract.Model provideModel(StudentAddCardModel model){
        return model;
    }
}
