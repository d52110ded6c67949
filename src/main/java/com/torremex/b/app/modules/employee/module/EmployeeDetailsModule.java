/*
 * Keeps the employee-details view from its constructor and supplies three values: that view, an
 * RxPermissions built on the view's activity, and the EmployeeDetailsModel passed in, returned
 * unchanged as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.EmployeeDetailsContract;
import com.torremex.app.modules.employee.model.EmployeeDetailsModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 员工详情
 */
public class EmployeeDetailsModule {

    private EmployeeDetailsContract.View view;

    public EmployeeDetailsModule(EmployeeDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    EmployeeDetailsContract.View getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions provideRxPermissions(){
        // Each call builds a new instance from the view's activity at that moment.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    EmployeeDetailsContract.Model provideContract(EmployeeDetailsModel model) {
        return model;
    }

}
