/*
 * Builds NoticeClassPresenter instances for Dagger from a model provider and a view provider given
 * at construction.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.modules.notice.contract.NoticeSelectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeClassPresenterFactory implements Factory {
    private final Provider<NoticeSelectContract.Model> modelProvider;
    private final Provider<NoticeSelectContract.View> viewProvider;

    public NoticeClassPresenterFactory(
            Provider<NoticeSelectContract.Model> modelProvider,
            Provider<NoticeSelectContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        // Returns the presenter as Object because the raw Factory interface is implemented.
        return createPresenter();
    }

    public NoticeClassPresenter createPresenter() {
        // Each call reads both providers again and returns a new presenter; nothing is cached
        // here.
        return new NoticeClassPresenter(modelProvider.get(), viewProvider.get());
    }

    public static NoticeClassPresenterFactory create(
            Provider<NoticeSelectContract.Model> modelProvider,
            Provider<NoticeSelectContract.View> viewProvider) {
        // Static shortcut with the same effect as calling the constructor.
        return new NoticeClassPresenterFactory(modelProvider, viewProvider);
    }
}
