/*
 * Supplies the course list model. On each get() it takes a SelectCourseModel from the stored
 * Provider, hands it to SelectCourseModule.provideSelectCourse and null-checks the result. No
 * instance is cached here, so reuse is decided by the Provider given to create().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.CourseListContract;
import com.torremex.b.app.modules.timetable.model.SelectCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectCourseFactory
        implements Factory<CourseListContract.CourseListModel> {
    private final SelectCourseModule module;

    private final Provider<SelectCourseModel> modelProvider;

    public SelectCourseFactory(SelectCourseModule module,
                                  Provider<SelectCourseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CourseListContract.CourseListModel get() {
        return provideSelectCourse();
    }

    public CourseListContract.CourseListModel provideSelectCourse() {
        // The module only retypes the Provider's object. A null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSelectCourse(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectCourseFactory create(SelectCourseModule module,
                                                Provider<SelectCourseModel> modelProvider) {
        return new SelectCourseFactory(module, modelProvider);
    }
}
