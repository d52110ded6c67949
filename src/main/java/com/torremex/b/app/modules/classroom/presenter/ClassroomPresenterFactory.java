package com.torremex.b.app.modules.classroom.presenter;

import a.a.b;

import com.torremex.b.app.modules.classroom.contract.ClassroomContract;

import javax.a.a_2;

public final class ClassroomPresenterFactory implements b {
    private final a_2<ClassroomContract.IClassroomModel> modelProvider;
    private final a_2<ClassroomContract.IClassroomView> viewProvider;

    /**
     * Argument order is model then view, matching the ClassroomPresenter constructor.
     */
    public ClassroomPresenterFactory(a_2<ClassroomContract.IClassroomModel> modelProvider, a_2<ClassroomContract.IClassroomView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        return newClassroomPresenter();
    }

    /**
     * Model and view are taken from their providers on every call. The factory keeps nothing
     * between calls, so sharing depends on those providers.
     */
    public ClassroomPresenter newClassroomPresenter() {
        return new ClassroomPresenter(modelProvider.get(), viewProvider.get());
    }

    public static ClassroomPresenterFactory create(a_2<ClassroomContract.IClassroomModel> modelProvider, a_2<ClassroomContract.IClassroomView> viewProvider) {
        return new ClassroomPresenterFactory(modelProvider, viewProvider);
    }
}
