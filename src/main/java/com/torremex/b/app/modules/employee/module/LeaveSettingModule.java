/*
 * Keeps the leave-setting view from its constructor and supplies two values: that view, and the
 * LeaveSettingModel passed in, returned unchanged as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.LeaveSettingContract;
import com.torremex.app.modules.employee.model.LeaveSettingModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 请假设置
 */
public class LeaveSettingModule {

    private LeaveSettingContract.View view;

    public LeaveSettingModule(LeaveSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    LeaveSettingContract.View getView() {
        return this.view;
    }


    /**
     * Returns its argument as is, so the Model is exactly the LeaveSettingModel given.
     */
    @ActivityScope
    LeaveSettingContract.Model provideContract(LeaveSettingModel model) {
        return model;
    }

}
