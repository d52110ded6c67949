/*
 * Keeps the leave-approval view from its constructor and supplies two values: that view, and the
 * LeaveApprovalModel passed in, returned unchanged as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveApprovalContract;
import com.torremex.app.modules.employee.model.LeaveApprovalModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 审批员工请假列表
 */
public class LeaveApprovalModule {

    private LeaveApprovalContract.View view;

    public LeaveApprovalModule(LeaveApprovalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    LeaveApprovalContract.View getView() {
        return this.view;
    }


    /**
     * The argument itself is the result; nothing is wrapped or converted.
     */
    @ActivityScope
    LeaveApprovalContract.Model provideContract(LeaveApprovalModel model) {
        return model;
    }

}
