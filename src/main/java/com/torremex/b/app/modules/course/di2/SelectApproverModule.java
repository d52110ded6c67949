/*
 * Holds the approver view given at construction and offers it, along with a SelectApproverModel as
 * the approver model, to the factories in this package.
 */
package com.torremex.b.app.modules.course.di2;

import com.torremex.b.app.modules.course.contract.ApproverContract;
import com.torremex.b.app.modules.course.model.SelectApproverModel;
import com.torremex.core.di.scope.ActivityScope;

public class SelectApproverModule {

    private ApproverContract.ApproverView view;

    public SelectApproverModule(ApproverContract.ApproverView view) {
        this.view = view;
    }

    @ActivityScope
    ApproverContract.ApproverView provideApproverView() {
        return view;
    }

    @ActivityScope
    ApproverContract.ApproverModel provideApproverModel(SelectApproverModel model) {
        return model;
    }

}
