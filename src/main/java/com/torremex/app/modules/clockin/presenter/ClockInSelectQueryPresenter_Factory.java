/*
 * Dagger factory that builds a ClockInSelectQueryPresenter from a query-contract model provider
 * and a query-contract view provider. Each get call resolves both and passes them to the presenter
 * constructor.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.app.modules.clockin.contract.ClockInQueryContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClockInSelectQueryPresenter_Factory implements Factory<ClockInSelectQueryPresenter> {

    private final Provider<ClockInQueryContract.Model> modelProvider;

    private final Provider<ClockInQueryContract.View> viewProvider;

    public ClockInSelectQueryPresenter_Factory(Provider<ClockInQueryContract.Model> modelProvider, Provider<ClockInQueryContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ClockInSelectQueryPresenter get() {
        // Makes a new presenter per call, resolving the model provider before the view provider in
        // constructor order.
        return new ClockInSelectQueryPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Only captures the providers; neither is asked for a value until get.
     */
    public static ClockInSelectQueryPresenter_Factory create(Provider<ClockInQueryContract.Model> modelProvider, Provider<ClockInQueryContract.View> viewProvider) {
        return new ClockInSelectQueryPresenter_Factory(modelProvider, viewProvider);
    }
}
