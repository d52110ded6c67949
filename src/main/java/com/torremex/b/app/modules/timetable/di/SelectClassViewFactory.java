/*
 * Supplies the course-class list view for injection by reading it from SelectClassModule on every
 * get(). Nothing is cached here.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.CourseClassListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectClassViewFactory
        implements Factory<CourseClassListContract.CourseClassListView> {
    private final SelectClassModule module;

    public SelectClassViewFactory(SelectClassModule module) {

        this.module = module;
    }

    @Override
    public CourseClassListContract.CourseClassListView get() {
        return provideSelectClassView();
    }

    public CourseClassListContract.CourseClassListView provideSelectClassView() {
        // Throws a NullPointerException with this message if SelectClassModule was constructed
        // with a null view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectClassViewFactory create(SelectClassModule module) {
        return new SelectClassViewFactory(module);
    }
}
