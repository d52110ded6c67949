/*
 * Dagger factory that builds a ClockInHistoryPresenter from two providers, one for the history
 * model and one for the history view. Each call to get asks both providers and passes their
 * results straight into the presenter constructor.
 */
package com.torremex.app.modules.clockin.presenter;

import com.torremex.app.modules.clockin.contract.ClockInHistoryContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClockInHistoryPresenter_Factory implements Factory<ClockInHistoryPresenter> {

    private final Provider<ClockInHistoryContract.Model> modelProvider;

    private final Provider<ClockInHistoryContract.View> viewProvider;

    public ClockInHistoryPresenter_Factory(Provider<ClockInHistoryContract.Model> modelProvider, Provider<ClockInHistoryContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ClockInHistoryPresenter get() {
        // Builds a new presenter on every call, asking for the model before the view to match the
        // constructor's parameter order.
        return new ClockInHistoryPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Only wraps the two providers; nothing is resolved until get is called.
     */
    public static ClockInHistoryPresenter_Factory create(Provider<ClockInHistoryContract.Model> modelProvider, Provider<ClockInHistoryContract.View> viewProvider) {
        return new ClockInHistoryPresenter_Factory(modelProvider, viewProvider);
    }
}
