package com.torremex.app.modules.clockin.presenter;

import com.torremex.app.modules.clockin.contract.ClockInCourseContract;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. get() returns a new presenter on each call, with no caching here.
 */
public final class FaceClockInPresenter_Factory implements Factory<FaceClockInPresenter> {

    private final Provider<ClockInCourseContract.Model> modelProvider;

    private final Provider<ClockInCourseContract.View> viewProvider;

    public FaceClockInPresenter_Factory(Provider<ClockInCourseContract.Model> modelProvider, Provider<ClockInCourseContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FaceClockInPresenter get() {
        // A model and a view are taken from their providers on every call.
        return new FaceClockInPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Stores only the providers; they are resolved later, in get().
     */
    public static FaceClockInPresenter_Factory create(Provider<ClockInCourseContract.Model> modelProvider, Provider<ClockInCourseContract.View> viewProvider) {
        return new FaceClockInPresenter_Factory(modelProvider, viewProvider);
    }
}
