package com.torremex.b.app.modules.customer.di.module;

import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.model.AddCustomerModel;
import com.torremex.core.di.scope.ActivityScope;

/**
 * Hands out the view given at construction and binds AddCustomerModel as the contract's Model,
 * returned unchanged.
 */
public class AddCustomerModule {

    private AddCustomerContract.View view;

    public AddCustomerModule(AddCustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    AddCustomerContract.View getView() {
        return this.view;
    }


    @ActivityScope
    AddCustomerContract.Model provideModel(AddCustomerModel model) {
        return model;
    }

}
