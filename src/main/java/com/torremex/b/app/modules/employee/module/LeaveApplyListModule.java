/*
 * Keeps the leave-application-list view from its constructor and supplies two values: that view,
 * and the LeaveApplyListModel passed in, returned unchanged as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveApplyListContract;
import com.torremex.app.modules.employee.model.LeaveApplyListModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 请假申请列表
 */
public class LeaveApplyListModule {

    private LeaveApplyListContract.View view;

    public LeaveApplyListModule(LeaveApplyListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApplyListContract.View getView() {
        return this.view;
    }


    /**
     * There is no conversion or wrapping: the argument itself becomes the Model.
     */
    @ActivityScope
    LeaveApplyListContract.Model provideContract(LeaveApplyListModel model) {
        return model;
    }

}
