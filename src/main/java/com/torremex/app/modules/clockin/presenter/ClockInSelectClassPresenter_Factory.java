/*
 * Dagger factory that builds a ClockInSelectClassPresenter from a class-contract model provider
 * and a class-contract view provider. Each get call resolves both and passes them to the presenter
 * constructor.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.app.modules.clockin.contract.ClockInClassContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClockInSelectClassPresenter_Factory implements Factory<ClockInSelectClassPresenter> {

    private final Provider<ClockInClassContract.Model> modelProvider;

    private final Provider<ClockInClassContract.View> viewProvider;

    public ClockInSelectClassPresenter_Factory(Provider<ClockInClassContract.Model> modelProvider, Provider<ClockInClassContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ClockInSelectClassPresenter get() {
        // A new presenter is made on every call, with the model resolved first and the view
        // second, matching the constructor order.
        return new ClockInSelectClassPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Stores the providers only; resolution is deferred until get runs.
     */
    public static ClockInSelectClassPresenter_Factory create(Provider<ClockInClassContract.Model> modelProvider, Provider<ClockInClassContract.View> viewProvider) {
        return new ClockInSelectClassPresenter_Factory(modelProvider, viewProvider);
    }
}
