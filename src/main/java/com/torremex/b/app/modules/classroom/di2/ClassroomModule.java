/*
 * Supplies the classroom screen's view and model: the view is fixed by the constructor and
 * returned as is, and the model arrives as a ClassroomModel and leaves typed as the
 * IClassroomModel contract.
 */
package com.torremex.b.app.modules.classroom.di2;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;
import com.torremex.b.app.modules.classroom.model.ClassroomModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 提供ClassroomPresenter所需的View与Model
 */
public class ClassroomModule {

    private ClassroomContract.IClassroomView view;

    public ClassroomModule(ClassroomContract.IClassroomView view) {
        this.view = view;
    }

    @ActivityScope
    ClassroomContract.IClassroomView provideView() {
        return this.view;
    }

    @ActivityScope
    ClassroomContract.IClassroomModel provideModel(ClassroomModel model) {
        return model;
    }
}
