/*
 * Holds the StudentCardContract.View passed to the constructor. getView returns it, and
 * provideModel returns the given StudentSetmealDetailsModel typed as the contract Model.
 */
package com.torremex.b.app.modules.student.di.module;

import com.torremex.app.modules.student.contract.StudentCardContract;
import com.torremex.app.modules.student.model.StudentSetmealDetailsModel;
import com.torremex.core.di.scope.ActivityScope;

//构建StudentSetmealDetailsActivity所需要的实例
public class StudentSetmealDetailsModule {

    private StudentCardContract.View view;

    public StudentSetmealDetailsModule(StudentCardContract.View view) {

        this.view = view;
    }

    /**
     * StudentSetmealDetailsRouterFactory reads this value and throws NullPointerException if it is
     * null.
     */
    @ActivityScope
    StudentCardContract.View getView(){
        return view;
    }
    @ActivityScope
    StudentCardContract.Model provideModel(StudentSetmealDetailsModel model){
        return model;
    }

}
