/*
 * Builds TeacherAddPresenter instances for dagger from a model provider and a view provider. get()
 * delegates to createPresenter(), which constructs a new presenter on every call, pulling model
 * and view from the providers at that moment. The static create() is a shortcut to the
 * constructor.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.modules.teacher.contract.CourseContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TeacherAddPresenterFactory implements Factory<TeacherAddPresenter> {

    private final Provider<CourseContract.Model> modelProvider;
    private final Provider<CourseContract.View> viewProvider;

    public TeacherAddPresenterFactory(Provider<CourseContract.Model> modelProvider, Provider<CourseContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public TeacherAddPresenter get() {
        return createPresenter();
    }

    public TeacherAddPresenter createPresenter() {
        return new TeacherAddPresenter(
                modelProvider.get(),
                viewProvider.get());
    }

    public static TeacherAddPresenterFactory create(Provider<CourseContract.Model> modelProvider, Provider<CourseContract.View> viewProvider) {
        return new TeacherAddPresenterFactory(modelProvider, viewProvider);
    }

}
