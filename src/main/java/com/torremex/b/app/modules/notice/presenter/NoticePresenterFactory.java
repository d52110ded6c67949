/*
 * Builds NoticePresenter instances for Dagger from a model provider and a view provider.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.modules.notice.contract.NoticeAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenterFactory implements Factory {
    private final Provider<NoticeAddContract.Model> modelProvider;
    private final Provider<NoticeAddContract.View> viewProvider;

    public NoticePresenterFactory(
            Provider<NoticeAddContract.Model> modelProvider,
            Provider<NoticeAddContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        // The raw Factory interface makes this return Object; it delegates to createPresenter.
        return createPresenter();
    }

    public NoticePresenter createPresenter() {
        // A new presenter is built on every call from fresh provider values.
        return new NoticePresenter(modelProvider.get(), viewProvider.get());
    }

    public static NoticePresenterFactory create(
            Provider<NoticeAddContract.Model> modelProvider,
            Provider<NoticeAddContract.View> viewProvider) {
        // Static helper with the same effect as the constructor.
        return new NoticePresenterFactory(modelProvider, viewProvider);
    }
}
