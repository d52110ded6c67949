/*
 * Supplies the student list view for injection by reading it from SelectStudentModule on each
 * get(), with no caching.
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.StudentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectStudentViewFactory
        implements Factory<StudentListContract.StudentListView> {
    private final SelectStudentModule module;

    public SelectStudentViewFactory(SelectStudentModule module) {

        this.module = module;
    }

    @Override
    public StudentListContract.StudentListView get() {
        return provideSelectStudentView();
    }

    public StudentListContract.StudentListView provideSelectStudentView() {
        // Throws a NullPointerException with this message when the module was given a null view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectStudentViewFactory create(SelectStudentModule module) {
        return new SelectStudentViewFactory(module);
    }
}
