/*
 * Holds the CustomerDetailsContract.View given at construction and hands it out. It also exposes
 * an AddCustomerModel as the CustomerDetailsContract.Model, and the AddCustomerModule_ factories
 * call both methods.
 */
package com.torremex.b.app.modules.customer.di.module;

import com.torremex.b.app.modules.customer.contract.CustomerDetailsContract;
import com.torremex.b.app.modules.customer.model.AddCustomerModel;
import com.torremex.core.di.scope.ActivityScope;

public class AddCustomerModule {

    /**
     * Set once by the constructor and returned unchanged by getView; a null here makes the view
     * factory throw.
     */
    private CustomerDetailsContract.View view;

    public AddCustomerModule(CustomerDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    CustomerDetailsContract.View getView() {
        return this.view;
    }


    @ActivityScope
    CustomerDetailsContract.Model provideModel(AddCustomerModel model) {
        return model;
    }

}
