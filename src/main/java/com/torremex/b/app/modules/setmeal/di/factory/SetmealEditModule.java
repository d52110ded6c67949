/*
 * Holds the student edit screen's view, given at construction, and returns it and an injected
 * SetmealEditModel as the StudentSetmealEditContract view and model types for the edit factories.
 */
package com.torremex.b.app.modules.setmeal.di.factory;

import com.torremex.b.app.modules.setmeal.contract.StudentSetmealEditContract;
import com.torremex.b.app.modules.setmeal.model.SetmealEditModel;
import com.torremex.core.di.scope.ActivityScope;

public class SetmealEditModule {
    private StudentSetmealEditContract.StudentSetmealEditView view;

    public SetmealEditModule(StudentSetmealEditContract.StudentSetmealEditView view) {
        this.view = view;
    }

    @ActivityScope
    StudentSetmealEditContract.StudentSetmealEditView provideView() {
        return view;
    }

    @ActivityScope
    StudentSetmealEditContract.StudentSetmealEditModel provideModel(SetmealEditModel model) {
        return model;
    }
}
