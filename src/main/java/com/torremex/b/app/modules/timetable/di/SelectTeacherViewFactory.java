/*
 * Supplies the teacher list view for injection by reading it from SelectTeacherModule on each
 * get().
 */
package com.torremex.b.app.modules.timetable.di;

import com.torremex.b.app.modules.timetable.contract.TeacherListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTeacherViewFactory
        implements Factory<TeacherListContract.TeacherListView> {
    private final SelectTeacherModule module;

    public SelectTeacherViewFactory(SelectTeacherModule module) {

        this.module = module;
    }

    @Override
    public TeacherListContract.TeacherListView get() {
        return provideSelectTeacherView();
    }

    public TeacherListContract.TeacherListView provideSelectTeacherView() {
        // Throws a NullPointerException with this message if the module holds a null view, so
        // injection fails instead of handing out null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTeacherViewFactory create(SelectTeacherModule module) {
        return new SelectTeacherViewFactory(module);
    }
}
