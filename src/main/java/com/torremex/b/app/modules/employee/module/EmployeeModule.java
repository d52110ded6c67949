/*
 * Keeps the employee-list view from its constructor and supplies three values: that view, an
 * RxPermissions built on the view's activity, and the EmployeeModel passed in, returned unchanged
 * as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.EmployeeListContract;
import com.torremex.app.modules.employee.model.EmployeeModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 员工列表
 */
public class EmployeeModule {

    private EmployeeListContract.View view;

    public EmployeeModule(EmployeeListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    EmployeeListContract.View getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions provideRxPermissions(){
        // Builds a new instance per call from the view's current activity.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    EmployeeListContract.Model provideContract(EmployeeModel model) {
        return model;
    }

}
