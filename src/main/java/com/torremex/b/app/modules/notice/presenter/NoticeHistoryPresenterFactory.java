/*
 * Builds NoticeHistoryPresenter instances for Dagger from a model provider and a view provider
 * held for the factory's life.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.modules.notice.contract.NoticeHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences the raw-type and unchecked warnings that come from implementing the raw Factory
 * interface.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NoticeHistoryPresenterFactory 
        implements Factory {
    private final Provider<NoticeHistoryContract.Model> modelProvider;

    private final Provider<NoticeHistoryContract.View> viewProvider;

    public NoticeHistoryPresenterFactory(
            Provider<NoticeHistoryContract.Model> modelProvider,
            Provider<NoticeHistoryContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @java.lang.Override
    public Object get() {
        // Returns Object because Factory is implemented raw; createPresenter gives the typed
        // result.
        return createPresenter();
    }

    public NoticeHistoryPresenter createPresenter() {
        // Each call asks both providers again and constructs a new presenter, with no caching in
        // this class.
        return new NoticeHistoryPresenter(modelProvider.get(), viewProvider.get());
    }

    public static NoticeHistoryPresenterFactory create(
            Provider<NoticeHistoryContract.Model> modelProvider,
            Provider<NoticeHistoryContract.View> viewProvider) {
        // Static helper equal to calling the constructor with the same providers.
        return new NoticeHistoryPresenterFactory(modelProvider, viewProvider);
    }
}
