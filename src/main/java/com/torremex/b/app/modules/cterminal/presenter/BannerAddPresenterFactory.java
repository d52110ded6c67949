/*
 * Builds a new BannerAddPresenter for Dagger on each get call, wiring in the model and view that
 * the two injected providers hand out at that moment. The static create method and the constructor
 * store the same two providers.
 */
package com.torremex.b.app.modules.cterminal.presenter;

import com.torremex.b.app.modules.cterminal.contract.BannerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerAddPresenterFactory implements Factory<BannerAddPresenter> {
    private final Provider<BannerContract.Model> modelProvider;

    private final Provider<BannerContract.View> viewProvider;

    public BannerAddPresenterFactory(Provider<BannerContract.Model> modelProvider, Provider<BannerContract.View> viewProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BannerAddPresenter get() {
        return newBannerAddPresenter();
    }

    public static BannerAddPresenterFactory create(Provider<BannerContract.Model> modelProvider, Provider<BannerContract.View> viewProvider) {
        return new BannerAddPresenterFactory(modelProvider, viewProvider);
    }

    public BannerAddPresenter newBannerAddPresenter() {
        // Both providers are resolved at call time, not at construction, so each presenter
        // receives whatever instances the providers return then.
        return new BannerAddPresenter(modelProvider.get(), viewProvider.get());
    }
}
