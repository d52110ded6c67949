/*
 * Supplies ClassroomPresenter instances for injection: get() delegates to newClassroomPresenter,
 * which reads a model from modelProvider and then a view from viewProvider and builds a new
 * presenter on every call. create is a static shortcut for the constructor.
 */
package com.torremex.b.app.modules.classroom.presenter;

import dagger.internal.Factory;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;

import javax.inject.Provider;

public final class ClassroomPresenterFactory implements Factory {
    private final Provider<ClassroomContract.IClassroomModel> modelProvider;
    private final Provider<ClassroomContract.IClassroomView> viewProvider;

    public ClassroomPresenterFactory(Provider<ClassroomContract.IClassroomModel> modelProvider, Provider<ClassroomContract.IClassroomView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        return newClassroomPresenter();
    }

    public ClassroomPresenter newClassroomPresenter() {
        return new ClassroomPresenter(modelProvider.get(), viewProvider.get());
    }

    public static ClassroomPresenterFactory create(Provider<ClassroomContract.IClassroomModel> modelProvider, Provider<ClassroomContract.IClassroomView> viewProvider) {
        return new ClassroomPresenterFactory(modelProvider, viewProvider);
    }
}
