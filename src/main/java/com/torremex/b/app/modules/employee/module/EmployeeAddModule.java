/*
 * Keeps the add-employee view given to its constructor and supplies two values: that same view,
 * and the EmployeeAddModel passed in, returned unchanged as the contract Model.
 */
package com.torremex.b.app.modules.employee.module;

import com.torremex.b.app.modules.employee.contract.AddEmployeeContract;
import com.torremex.app.modules.employee.model.EmployeeAddModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * 添加员工
 */
public class EmployeeAddModule {

    private AddEmployeeContract.View view;

    public EmployeeAddModule(AddEmployeeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    AddEmployeeContract.View getView() {
        return this.view;
    }

    @ActivityScope
    AddEmployeeContract.Model provideContract(EmployeeAddModel model) {
        return model;
    }

}
