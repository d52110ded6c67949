/*
 * Builds NoticeQueryPresenter instances for Dagger from a model provider and a view provider.
 */
package com.torremex.b.app.modules.notice.presenter;

import com.torremex.b.app.modules.notice.contract.NoticeClassStudentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences warnings caused by implementing the raw Factory interface.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NoticeQueryPresenterFactory 
        implements Factory {
    private final Provider<NoticeClassStudentContract.Model> modelProvider;

    private final Provider<NoticeClassStudentContract.View> viewProvider;

    public NoticeQueryPresenterFactory(
            Provider<NoticeClassStudentContract.Model> modelProvider,
            Provider<NoticeClassStudentContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @java.lang.Override
    public Object get() {
        // Returns Object because of the raw Factory interface; createPresenter is the typed path.
        return createPresenter();
    }

    public NoticeQueryPresenter createPresenter() {
        // Both providers are read on every call, so each call yields a new presenter rather than a
        // shared one.
        return new NoticeQueryPresenter(modelProvider.get(), viewProvider.get());
    }

    public static NoticeQueryPresenterFactory create(
            Provider<NoticeClassStudentContract.Model> modelProvider,
            Provider<NoticeClassStudentContract.View> viewProvider) {
        // Static helper with the same effect as the constructor.
        return new NoticeQueryPresenterFactory(modelProvider, viewProvider);
    }
}
