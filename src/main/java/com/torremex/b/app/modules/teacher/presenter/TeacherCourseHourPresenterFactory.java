/*
 * Builds TeacherCourseHourPresenter instances for dagger. Each get() call goes through
 * createPresenter(), which makes a new presenter from the current model and view taken from the
 * two providers. The static create() only wraps the constructor, so callers can obtain the factory
 * without naming it directly.
 */
package com.torremex.b.app.modules.teacher.presenter;

import com.torremex.b.app.modules.teacher.contract.TeacherCourseHourContract;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TeacherCourseHourPresenterFactory implements Factory<TeacherCourseHourPresenter> {

    private final Provider<TeacherCourseHourContract.Model> modelProvider;
    private final Provider<TeacherCourseHourContract.View> viewProvider;

    public TeacherCourseHourPresenterFactory(Provider<TeacherCourseHourContract.Model> modelProvider, Provider<TeacherCourseHourContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public TeacherCourseHourPresenter get() {
        return createPresenter();
    }

    public TeacherCourseHourPresenter createPresenter() {
        return new TeacherCourseHourPresenter(
                modelProvider.get(),
                viewProvider.get());
    }

    public static TeacherCourseHourPresenterFactory create(Provider<TeacherCourseHourContract.Model> modelProvider, Provider<TeacherCourseHourContract.View> viewProvider) {
        return new TeacherCourseHourPresenterFactory(modelProvider, viewProvider);
    }

}
