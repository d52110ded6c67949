package com.torremex.b.app.modules.welcome.presenter;

import a.a.b;

import javax.a.a_2;

import com.torremex.b.app.modules.welcome.contract.MainContract;

/**
 * Builds a MainPresenter from the model and view providers. get() and newInstance() create a new
 * presenter on every call, and nothing is cached here.
 */
public final class MainPresenterFactory implements b {
    private final a_2<MainContract.MainContractModel> modelProvider;

    private final a_2<MainContract.MainContractView> viewProvider;

    public MainPresenterFactory(a_2<MainContract.MainContractModel> modelProvider, a_2<MainContract.MainContractView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public MainPresenter newInstance() {
        return new MainPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Only wraps the two providers; nothing is resolved until get or newInstance is called.
     */
    public static MainPresenterFactory create(a_2<MainContract.MainContractModel> modelProvider, a_2<MainContract.MainContractView> viewProvider) {
        return new MainPresenterFactory(modelProvider, viewProvider);
    }
}
