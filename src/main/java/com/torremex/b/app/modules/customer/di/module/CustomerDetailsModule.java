/*
 * Holds the CustomerInfoContract.View given at construction and serves three things from it: the
 * view itself, an RxPermissions bound to the view's activity, and a CustomerDetailsModel typed as
 * the CustomerInfoContract.Model.
 */
package com.torremex.b.app.modules.customer.di.module;

import com.torremex.b.app.modules.customer.contract.CustomerInfoContract;
import com.torremex.b.app.modules.customer.model.CustomerDetailsModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CustomerDetailsModule {

    private CustomerInfoContract.View view;

    public CustomerDetailsModule(CustomerInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    CustomerInfoContract.View getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        // Builds a new instance on each call, from view.getActivity().
        return new RxPermissions(view.getActivity());
    }


    @ActivityScope
    CustomerInfoContract.Model provideModel(CustomerDetailsModel model) {
        return model;
    }

}
