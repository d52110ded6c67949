/*
 * Holds the AddCustomerContract.View given at construction and serves it to the CustomerModule_
 * factories. It also serves an RxPermissions tied to the view's activity and a CustomerModel typed
 * as the AddCustomerContract.Model.
 */
package com.torremex.b.app.modules.customer.di.module;

import com.torremex.b.app.modules.customer.contract.AddCustomerContract;
import com.torremex.b.app.modules.customer.model.CustomerModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CustomerModule {

    private AddCustomerContract.View view;

    public CustomerModule(AddCustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    AddCustomerContract.View getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        // A new instance per call, built from view.getActivity().
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    AddCustomerContract.Model provideModel(CustomerModel model) {
        return model;
    }

}
