/*
 * Supplies MainPresenter instances for dependency injection from two providers, one for the model
 * and one for the view. get and newInstance both build a fresh presenter, pulling a model and a
 * view from the providers at the moment of the call. create is a static shorthand for the
 * constructor.
 */
package com.torremex.b.app.modules.welcome.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.torremex.b.app.modules.welcome.contract.MainContract;

public final class MainPresenterFactory implements Factory {
    private final Provider<MainContract.MainContractModel> modelProvider;

    private final Provider<MainContract.MainContractView> viewProvider;

    public MainPresenterFactory(Provider<MainContract.MainContractModel> modelProvider, Provider<MainContract.MainContractView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        // Returns a new presenter on every call; nothing is cached here.
        return newInstance();
    }

    public MainPresenter newInstance() {
        return new MainPresenter(modelProvider.get(), viewProvider.get());
    }

    public static MainPresenterFactory create(Provider<MainContract.MainContractModel> modelProvider, Provider<MainContract.MainContractView> viewProvider) {
        return new MainPresenterFactory(modelProvider, viewProvider);
    }
}
