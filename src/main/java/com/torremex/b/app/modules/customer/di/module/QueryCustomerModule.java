package com.torremex.b.app.modules.customer.di.module;

import com.torremex.b.app.modules.customer.contract.QueryCustomerContract;
import com.torremex.b.app.modules.customer.model.QueryCustomerModel;
import com.torremex.core.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Holds the query view given at construction. The view, RxPermissions and model bindings are
 * served from here.
 */
public class QueryCustomerModule {

    private QueryCustomerContract.View view;

    public QueryCustomerModule(QueryCustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    QueryCustomerContract.View getView() {
        return this.view;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    QueryCustomerContract.Model provideModel(QueryCustomerModel model) {
        return model;
    }

}
