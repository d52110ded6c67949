/*
 * Builds DividePresenter for Dagger's Factory interface: each get() pulls a model and a view from
 * the two providers and constructs a new presenter from them, keeping no instance between calls.
 */
package com.torremex.b.app.modules.divide.presenter;

import com.torremex.app.modules.divide.contract.DivideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CheckReturnValue"
})
public final class DividePresenter_Factory implements Factory<DividePresenter> {
    private final Provider<DivideContract.Model> modelProvider;

    private final Provider<DivideContract.View> viewProvider;

    public DividePresenter_Factory(
            Provider<DivideContract.Model> modelProvider,
            Provider<DivideContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public DividePresenter get() {
        return newDividePresenter();
    }


    public static DividePresenter_Factory create(
            Provider<DivideContract.Model> modelProvider,
            Provider<DivideContract.View> viewProvider) {
        return new DividePresenter_Factory(modelProvider, viewProvider);
    }

    public DividePresenter newDividePresenter() {
        // Arguments follow the presenter constructor's order, model then view, and are fetched
        // fresh on every call.
        return new DividePresenter(modelProvider.get(), viewProvider.get());
    }
}
