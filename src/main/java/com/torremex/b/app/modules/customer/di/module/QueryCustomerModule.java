/*
 * Holds the CustomerListContract.View given at construction and serves it to the
 * QueryCustomerModule_ factories. It also serves an RxPermissions tied to the view's activity and
 * a QueryCustomerModel typed as the CustomerListContract.Model.
 */
package com.torremex.b.app.modules.customer.di.module;

import com.torremex.b.app.modules.customer.contract.CustomerListContract;
import com.torremex.b.app.modules.customer.model.QueryCustomerModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class QueryCustomerModule {

    private CustomerListContract.View view;

    public QueryCustomerModule(CustomerListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    CustomerListContract.View getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        // Each call builds a fresh instance from view.getActivity().
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    CustomerListContract.Model provideModel(QueryCustomerModel model) {
        return model;
    }

}
