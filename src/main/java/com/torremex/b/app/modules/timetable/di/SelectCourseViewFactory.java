/*
 * Supplies the course list view for injection by asking SelectCourseModule for its stored view on
 * every get().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.CourseListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCourseViewFactory
        implements Factory<CourseListContract.CourseListView> {
    private final SelectCourseModule module;

    public SelectCourseViewFactory(SelectCourseModule module) {

        this.module = module;
    }

    @Override
    public CourseListContract.CourseListView get() {
        return provideSelectCourseView();
    }

    public CourseListContract.CourseListView provideSelectCourseView() {
        // When the module's view is null, this throws a NullPointerException with the message
        // below instead of returning null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectCourseViewFactory create(SelectCourseModule module) {
        return new SelectCourseViewFactory(module);
    }
}
