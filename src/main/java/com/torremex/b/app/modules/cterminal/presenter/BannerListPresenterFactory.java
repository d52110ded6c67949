/*
 * Builds a new BannerListPresenter for Dagger on each get call, pulling a model and a view from
 * the two injected providers. The static create method and the constructor simply store those
 * providers.
 */
package com.torremex.b.app.modules.cterminal.presenter;

import com.torremex.b.app.modules.cterminal.contract.BannerListContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerListPresenterFactory implements Factory<BannerListPresenter> {
    private final Provider<BannerListContract.Model> modelProvider;

    private final Provider<BannerListContract.View> viewProvider;

    public BannerListPresenterFactory(Provider<BannerListContract.Model> modelProvider, Provider<BannerListContract.View> viewProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BannerListPresenter get() {
        return newBannerListPresenter();
    }

    public static BannerListPresenterFactory create(Provider<BannerListContract.Model> modelProvider, Provider<BannerListContract.View> viewProvider) {
        return new BannerListPresenterFactory(modelProvider, viewProvider);
    }

    public BannerListPresenter newBannerListPresenter() {
        // Both providers are queried on every call, so caching, if any, depends on how the
        // providers are bound.
        return new BannerListPresenter(modelProvider.get(), viewProvider.get());
    }
}
