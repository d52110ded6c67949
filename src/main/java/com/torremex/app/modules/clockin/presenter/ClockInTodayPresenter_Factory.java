package com.torremex.app.modules.clockin.presenter;

import com.torremex.app.modules.clockin.contract.ClockInTodayContract;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() creates a new presenter, so instance sharing is decided by the
 * component scope.
 */
public final class ClockInTodayPresenter_Factory implements Factory<ClockInTodayPresenter> {

    private final Provider<ClockInTodayContract.Model> modelProvider;

    private final Provider<ClockInTodayContract.View> viewProvider;

    public ClockInTodayPresenter_Factory(Provider<ClockInTodayContract.Model> modelProvider, Provider<ClockInTodayContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ClockInTodayPresenter get() {
        // Model then view are taken from the providers each time.
        return new ClockInTodayPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Keeps the providers; nothing is resolved until get().
     */
    public static ClockInTodayPresenter_Factory create(Provider<ClockInTodayContract.Model> modelProvider, Provider<ClockInTodayContract.View> viewProvider) {
        return new ClockInTodayPresenter_Factory(modelProvider, viewProvider);
    }
}
